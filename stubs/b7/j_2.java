// Stand-in for the picture selector's camera selection model: takes one photo with the camera app.
package b7;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.widget.i_2;
import androidx.core.content.FileProvider;

import java.io.File;

import g7.a_2;
import i7.l_2;

public final class j_2 {
    public final i_2 selector;
    public final c7.a_2 a = new c7.a_2();

    public j_2(i_2 selector) {
        this.selector = selector;
    }

    /** Opens the camera; the listener gets the photo or onCancel. */
    public void c(l_2<a_2> listener) {
        File photo = new File(selector.directory(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(selector.activity, selector.activity.getPackageName() + ".fileProvider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        selector.start(intent, photo, a, listener);
    }
}
