/*
 * Factory with three roles. It describes, opens and closes raw resources as AssetFileDescriptor
 * data. It builds a model loader whose kind depends on mode. It also supplies the system
 * ConnectivityManager.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import java.io.IOException;

public final class AssetFdLoaderFactory implements ResourceDecoderSource, LoaderFactory, InstanceSupplier {
    public final int mode;

    public final Context context;

    public AssetFdLoaderFactory(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    /**
     * Releases a descriptor produced by openRawResourceFd; the object must be an
     * AssetFileDescriptor.
     */
    @Override
    public final void close2(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public final Object openRawResourceFd(Resources resources, int id, Resources.Theme theme) {
        return resources.openRawResourceFd(id);
    }

    @Override
    public final DataLoader build(LoaderRegistry registry) {
        // Mode 1 uses this factory itself as the resource opener, mode 2 builds a
        // ContextModelLoader, and any other mode wraps the registry's
        // Integer-to-AssetFileDescriptor loader.
        switch (this.mode) {
            case 1:
                return new ResourceModelLoader(this.context, this);
            case 2:
                return new ContextModelLoader(this.context, 2);
            default:
                DataLoader loader = registry.buildLoader(Integer.class, AssetFileDescriptor.class);
                return new ResourceModelLoader(this.context, loader);
        }
    }

    @Override
    public final Object get() {
        // Same for every mode; getSystemService may return null when the service is unavailable.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
