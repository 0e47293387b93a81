/*
 * Declares a package-private Context field and nothing else.
 */
package com.tm.jhj.view.fresco;

import android.content.Context;

public class FrescoOption {
    Context context;
}
