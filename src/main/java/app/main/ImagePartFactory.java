package app.main;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One multipart image part per file, under the form field "file".
 */
public final class ImagePartFactory {

    public static ArrayList<MultipartBody.Part> createImageParts(ArrayList<File> files) {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }
}
