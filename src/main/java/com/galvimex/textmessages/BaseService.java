/*
 * Abstract Service base giving subclasses a shared DEFAULT_CODE of zero.
 */
package com.galvimex.textmessages;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_CODE = 0;
}
