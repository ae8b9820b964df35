/*
 * Looks up a contact's photo or name for one SMSmsgModel off the main thread, then pushes the
 * result back into the model. doInBackground picks the lookup by mode and leaves its answer in the
 * result field instead of returning it. onPostExecute, which AsyncTask runs on the main thread,
 * reads that field, stores it on the model and posts a DispatchTask or RunnableTask to the front
 * of the main queue. The owner adapter is cast to the concrete type each mode expects, so mode and
 * adapter must match or the cast throws.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.textmessages.model.ContactEntity;
import com.galvimex.textmessages.model.SMSmsgModel;

public final class ImageLoadTask extends AsyncTask {

    // 0: archived list photo, 1: blocked list photo, 2: contact name, other: conversation list photo
    public final int mode;
    /**
     * Carries the lookup answer from doInBackground to onPostExecute, because doInBackground
     * returns null in every mode.
     */
    public String result;
    public final SMSmsgModel model;
    /**
     * The first constructor sets this to the ImageView; mode 2 overwrites it with the cached name
     * string from the DAO.
     */
    public Object loadedView;
    public final BaseRecyclerAdapter owner;
    /**
     * Holds a Context from the first constructor or the name TextView from the second.
     */
    public final Object target;

    public ImageLoadTask(BaseRecyclerAdapter adapter, Context ctx, SMSmsgModel item, ImageView imgView, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.target = ctx;
        this.model = item;
        this.loadedView = imgView;
    }

    /**
     * Name lookup for the conversation list: mode is fixed at 2 and loadedView starts null.
     */
    public ImageLoadTask(ConversationListAdapter adapter, SMSmsgModel item, TextView nameView) {
        this.mode = 2;
        this.owner = adapter;
        this.model = item;
        this.target = nameView;
    }

    @Override
    public final Object doInBackground(Object[] params) {

        switch (mode) {

            case 0: {
                ArchivedAdapter adapter = (ArchivedAdapter) owner;
                String src = ChatScreenChecks.getContactPhoto(adapter.archivedScreen, model.getPhonenumber());

                result = src;
                return null;
            }
            case 1: {
                BlockedMessageAdapter adapter = (BlockedMessageAdapter) owner;
                String src = ChatScreenChecks.getContactPhoto(adapter.screen, model.getPhonenumber());

                result = src;
                return null;
            }
            case 2: {
                ConversationListAdapter adapter = (ConversationListAdapter) owner;
                // Mode 2 checks the local contact table first and falls back to other lookups only
                // when the cached name is null or blank.
                loadedView = adapter.contactDao.findContactName(model.getPhonenumber());
                if (loadedView == null || ((String) loadedView).trim().isEmpty()) {
                    // not found in local cache, try system
                    if (model.getPhonenumber().length() > 16) {
                        String numbers = model.getPhonenumber();
                        String resolved = ToastHelper.resolveContactNames(adapter.hostScreen, numbers);
                        result = resolved;
                    } else {
                        Cursor pCur = null;
                        String contactNumber = model.getPhonenumber();
                        try {
                            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                    Uri.encode(contactNumber));
                            String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME};
                            pCur = adapter.hostScreen.getContentResolver()
                                    .query(uri, projection, null, null, null);
                            // With no matching row, or on an exception, contactNumber keeps the
                            // phone number itself, so the number becomes the name. The cursor is
                            // closed in finally either way.
                            if (pCur != null && pCur.getCount() != 0) {
                                pCur.moveToFirst();
                                contactNumber = pCur.getString(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (pCur != null && !pCur.isClosed()) {
                                pCur.close();
                            }
                        }
                        result = contactNumber;
                    }
                    return null;
                } else {
                    result = (String) loadedView;
                    return null;
                }
            }
            default: {
                ConversationListAdapter adapter = (ConversationListAdapter) owner;
                String src = ChatScreenChecks.getContactPhoto(adapter.hostScreen, model.getPhonenumber());

                result = src;
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object nothing) {

        switch (mode) {

            case 0: {
                // Photo modes store the found value on the model so the next bind reads it from
                // there.
                model.setPhoto(result);

                Handler h = new Handler(Looper.getMainLooper());
                h.postAtFrontOfQueue(new DispatchTask(this, 4));
                return;
            }

            case 1: {
                model.setPhoto(result);

                Handler h = new Handler(Looper.getMainLooper());
                h.postAtFrontOfQueue(new DispatchTask(this, 7));
                return;
            }

            case 2: {
                SMSmsgModel model = this.model;
                ConversationListAdapter adapter = (ConversationListAdapter) owner;
                try {
                    // The resolved name, even a number fallback, is saved to the DAO so the next
                    // lookup for this number hits the cache. If the insert throws, neither the
                    // model nor the list is updated.
                    adapter.contactDao.insertContact(new ContactEntity(model.getPhonenumber(), result));
                    String tmp = result;

                    model.setPersonname(tmp);
                    Handler h = new Handler(Looper.getMainLooper());
                    h.postAtFrontOfQueue(new RunnableTask(this, 18));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            default: {
                model.setPhoto(result);

                Handler h = new Handler(Looper.getMainLooper());
                h.postAtFrontOfQueue(new DispatchTask(this, 25));
                return;
            }
        }
    }
}
