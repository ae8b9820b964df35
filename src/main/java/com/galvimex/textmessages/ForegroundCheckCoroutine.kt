/*
 * Decides whether this app's own process is in the foreground and then hands the SMS broadcast to
 * SmsReceivedCoroutine with that flag. The process check runs on whatever dispatcher invoke is
 * called on. Only the SMS handling is switched to Dispatchers.Main. Because the class is a suspend
 * function of CoroutineScope, an instance can be passed wherever such a coroutine block is
 * expected.
 */
package com.galvimex.textmessages

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.galvimex.textmessages.manageNoti.SmsIncomingReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Checks the foreground state, then handles the received SMS
class ForegroundCheckCoroutine(
    private val receiver: SmsIncomingReceiver,
    private val context: Context,
    private val intent: Intent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Check if app is in foreground
        val isForeground = run {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcesses = am.runningAppProcesses
            // A null process list is treated as not in the foreground.
            if (runningProcesses != null) {
                val packageName = context.packageName
                for (process in runningProcesses) {
                    // A match needs both conditions, so another app's foreground process or this
                    // package at lower importance does not count.
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        process.processName == packageName) {
                        return@run true
                    }
                }
            }
            false
        }

        // Process SMS based on foreground state
        withContext(Dispatchers.Main) {
            SmsReceivedCoroutine(receiver, context, intent, isForeground).invoke()
        }
    }
}
