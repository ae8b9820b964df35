package com.galvimex.textmessages.db;

import android.content.Context;

import com.galvimex.textmessages.DbConfiguration;
import com.galvimex.textmessages.J6;
import com.galvimex.textmessages.MessageDao;
import com.galvimex.textmessages.OpenConfig;
import com.galvimex.textmessages.OpenHelper;
import com.galvimex.textmessages.SchemaCallback;
import com.galvimex.textmessages.ooOO0O0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MsgDB_Impl extends MsgDB {
    public volatile MessageDao _messageDao;

    @Override
    public final Map getRequiredTypeConverters() {
        // MessageDao maps to an empty list, so it needs no type converters.
        HashMap map = new HashMap();
        map.put(MessageDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ooOO0O0 createInvalidationTracker() {
        // Each table named here is handed to ooOO0O0; an entity table left off this list is not
        // passed to it.
        return new ooOO0O0(this, new HashMap(0), new HashMap(0), "contacts", "SMSmsgModel", "MessageEach", "StarredMsg", "ScheduledMsg");
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No automatic migrations. A new empty list is returned on every call.
        return new ArrayList();
    }

    @Override
    public final OpenHelper createOpenHelper(OpenConfig openConfig) {
        J6 openHelperCallback = new J6(openConfig, new SchemaCallback(this), "be8bfdcded7c619ebe0344d3bf93dfda", "42dcf030804cf026b9c746092f9bfaed");
        Context context = openConfig.context;
        // The helper is created by the factory in openConfig, under the database name openConfig
        // carries.
        return openConfig.factory.create(new DbConfiguration(context, openConfig.name, openHelperCallback, false, false));
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final MessageDao getMessageDao() {
        MessageDao messageDao;
        if (this._messageDao != null) {
            return this._messageDao;
        }
        synchronized (this) {
            if (this._messageDao == null) {
                this._messageDao = new MessageDao(this);
            }
            messageDao = this._messageDao;
        }
        return messageDao;
    }
}
