// Stands in for Fresco 1.9.0's SimpleDraweeView (Fresco cannot initialize under Robolectric: SoLoader needs native libs).
// An ImageView that decodes the file:// pictures the app shows (ImageView's own Uri loading fails under Robolectric on Java 17).
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the URI's path as a local file synchronously, unlike Fresco's asynchronous pipeline.
     */
    @Override
    public void setImageURI(Uri uri) {
        setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }
}
