/*
 * Turns an SMS_RECEIVED broadcast into a stored inbox row and then updates the UI. The PDUs are
 * joined into one body and inserted into the provider's inbox. The new message id, thread and
 * model are then pushed to the chat, starred, archived and main screens through their static
 * instances. A notification is posted to the main looper unless the message's thread is the one
 * open on screen. Any exception is printed and swallowed, so callers always see normal completion.
 */
package com.galvimex.textmessages

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsMessage
import com.galvimex.textmessages.manageNoti.SmsIncomingReceiver
import com.galvimex.textmessages.model.SMSmsgModel
import com.galvimex.textmessages.screens.ArchivedScreen
import com.galvimex.textmessages.screens.ChatScreen
import com.galvimex.textmessages.screens.MainScreen
import com.galvimex.textmessages.screens.StarredChatScreen

// Handles the SMS_RECEIVED broadcast
class SmsReceivedCoroutine(
    private val receiver: SmsIncomingReceiver,
    private val context: Context?,
    private val intent: Intent,
    private val isForeground: Boolean
) {
    suspend fun invoke() {
        try {
            if (intent.action == Telephony.Sms.Intents.SMS_RECEIVED_ACTION) {
                // Setting openThreadId to "0" makes the notify check below fire for every thread
                // id other than "0".
                if (!isForeground) {
                    // In the background no conversation is on screen
                    ChatScreen.openThreadId = "0"
                }

                if (context != null) {
                    val smsrecev = intent.extras
                    // If the intent has no extras, the !! throws, and the catch below ends
                    // handling without inserting anything.
                    val pdus = smsrecev!!["pdus"] as Array<Any>?

                    if (pdus != null) {
                        // A multipart SMS arrives as several PDUs whose bodies are concatenated in
                        // order, so parts "Hel" and "lo" give "Hello". The sender is overwritten
                        // on each pass, so the last PDU's address is the one kept. An empty array
                        // leaves both strings empty.
                        var messageBody = ""
                        var phoneNumber = ""

                        for (pdu in pdus) {
                            val smsMessage = SmsMessage.createFromPdu(pdu as ByteArray)
                            phoneNumber = smsMessage.displayOriginatingAddress
                            val body = smsMessage.displayMessageBody
                            messageBody += body
                        }

                        // The thread id is looked up from the sender before the insert and reused
                        // for the model, the thread update and the load task.
                        val threadId = SmsUtils.getThreadId(context, phoneNumber)
                        val threadIdStr = threadId.toString()

                        // Insert into SMS database
                        val values = ContentValues().apply {
                            put(Telephony.Sms.ADDRESS, phoneNumber)
                            put(Telephony.Sms.BODY, messageBody)
                            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX)
                            // The row is stored as read whenever either chat screen reports
                            // openFlag 1, whichever conversation it shows.
                            if (StarredChatScreen.openFlag == 1 || ChatScreen.openFlag == 1) {
                                put(Telephony.Sms.READ, 1)
                            } else {
                                put(Telephony.Sms.READ, 0)
                            }
                        }
                        context.contentResolver.insert(
                            Telephony.Sms.Inbox.CONTENT_URI,
                            values
                        )

                        // This runs after the insert, so the newest id for this number is the new
                        // row's.
                        receiver.lastReceived = ChatScreenChecks.getMessageId(context, phoneNumber)
                        ThreadUtils.updateThread(threadIdStr)

                        val contactName = ChatScreenChecks.getContactName(context, phoneNumber)
                        val idStr = receiver.lastReceived.toString()
                        val personnumber = ChatScreenChecks.getContactPhotoUri(context, phoneNumber)

                        val smsModel = SMSmsgModel(
                            0, messageBody, phoneNumber, contactName, "0",
                            "", threadIdStr, "", idStr,
                            0, personnumber
                        )

                        // Marks the main list stale so that it reloads.
                        MainScreen.reloadRequired = true

                        // The thread id string is parsed back to Long for the load task, which
                        // needs the context set before execute.
                        val smsLoadTask = SmsLoadTask().apply {
                            this.context = this@SmsReceivedCoroutine.context
                            this.threadId = threadIdStr.toLong()
                        }
                        smsLoadTask.execute()

                        // Notify screens
                        ChatScreen.instance?.onMessageReceived(smsModel)
                        StarredChatScreen.instance?.onMessageReceived(smsModel)
                        ArchivedScreen.instance?.refresh()

                        MainScreen.instance?.onDeleteResult(true)

                        // Notify unless this conversation is open
                        if (threadIdStr != ChatScreen.openThreadId) {
                            ChatScreen.lastIncomingMessage = smsModel

                            // When called from ForegroundCheckCoroutine, this code already runs on
                            // Main, so posting defers the notifier until the current work returns.
                            val mHandler = Handler(Looper.getMainLooper())
                            mHandler.post(
                                IncomingMessageNotifier(
                                    context,
                                    smsModel.id,
                                    smsModel.phonenumber,
                                    smsModel.lastMessagebody,
                                    smsModel.threadId,
                                    smsModel.personname,
                                    smsModel
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
