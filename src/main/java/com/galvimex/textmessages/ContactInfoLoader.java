/*
 * An AsyncTask that queries the contacts provider on a worker thread for the model's phone number
 * and delivers the result on the UI thread. Kind 0 asks for the display name, stores it on the
 * model and signals the adapter. The other kinds ask for the photo uri, store it on the model and
 * load it or a placeholder into the image view with Glide.
 */
package com.galvimex.textmessages;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.textmessages.model.SMSmsgModel;

/**
 * Looks up a conversation's contact off the UI thread: its name for a name view (kind 0), or its
 * photo for an avatar view (kind 1 blocked list, kind 3 main list). The model keeps what was
 * found, so the lookup runs once per model.
 */
public final class ContactInfoLoader extends AsyncTask<Void, Void, String> {
    public final Object adapter;
    public final Context context;
    public final SMSmsgModel model;
    public final Object target;
    public final int kind;
    public String result;

    public ContactInfoLoader(BaseRecyclerAdapter adapter, SMSmsgModel model, TextView nameView) {
        this.adapter = adapter;
        this.context = nameView.getContext();
        this.model = model;
        this.target = nameView;
        this.kind = 0;
    }

    public ContactInfoLoader(BaseRecyclerAdapter adapter, Context context, SMSmsgModel model, ImageView photoView, int kind) {
        this.adapter = adapter;
        this.context = context;
        this.model = model;
        this.target = photoView;
        this.kind = kind;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Only kind 0 reads the display name; every other kind reads the photo uri.
        String column = kind == 0 ? ContactsContract.PhoneLookup.DISPLAY_NAME : ContactsContract.PhoneLookup.PHOTO_URI;
        String number = model.getPhonenumber();
        // With no number there is nothing to look up, so null sends the caller to the fallback in
        // onPostExecute.
        if (number == null || number.isEmpty()) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // The number is uri-encoded because PhoneLookup matches the last path segment, and
        // characters such as '+' or '#' would otherwise break the path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // try-with-resources closes the cursor even when the row read throws. Only the first
        // matching contact's value is used.
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Without contacts access the number and the default picture stay.
        }
        return null;
    }

    @Override
    protected void onPostExecute(String found) {
        if (kind == 0) {
            // When no contact is found, the phone number itself becomes the shown name, so the
            // model always gets a non-null name when it has a number.
            result = found != null ? found : model.getPhonenumber();
            model.setPersonname(result);
            new RunnableTask(this, 18).run();
            return;
        }
        model.setPhoto(found);
        // Kind 1 uses the red placeholder and every other photo kind uses the plain one.
        int placeholder = kind == 1 ? R.drawable.ic_contacts_profile_red : R.drawable.ic_contacts_profile;
        if (found == null) {
            com.bumptech.glide.Glide.with(context).load(placeholder).into((ImageView) target);
        } else {
            com.bumptech.glide.Glide.with(context).load(found).into((ImageView) target);
        }
    }
}
