/*
 * Downloads the user's profile photo on a background thread. It re-encodes the photo as JPEG and
 * stores it as photo.jpg in the app's private files directory. Nothing is reported back:
 * doInBackground always returns null, and the other callbacks only call super. Errors are sent to
 * FirebaseHelper's crash logger and printed instead of being thrown.
 */
package com.gallevo.services.asynctasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.gallevo.helper.FirebaseHelper;
import com.gallevo.model.User;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class DownloadPhoto extends AsyncTask<Void, Integer, Integer> {
  /**
   * Static, so all instances share it, and constructing another task replaces the activity it
   * points to.
   */
  private static WeakReference<Context> contextRef;
  private User user;
  /**
   * Also static. It is set from the shared helper for the activity in each constructor and is used
   * only in savePhoto's catch block.
   */
  private static FirebaseHelper firebaseHelper;

  public DownloadPhoto(AppCompatActivity activity, User mUser) {
    contextRef = new WeakReference<>(activity);
    user = mUser;
    // contextRef was just set from the activity, so this cast yields that same activity.
    firebaseHelper = FirebaseHelper.getSharedInstance((AppCompatActivity) contextRef.get());
  }

  /**
   * Static, so it reaches the context and the crash helper through the static fields, not through
   * the instance.
   */
  private static void savePhoto(final User user) {
    Context context = contextRef.get();
    try {
      // If the activity has been collected, context is null. This line then throws into the catch
      // below, and nothing is saved.
      String path = context.getFilesDir().getAbsolutePath();
      // The file name is the same on every run, so a successful download overwrites the previous
      // photo.
      File photoFile = new File(path, "photo.jpg");

      // A null user, a null URL or an empty URL means nothing is downloaded and the method returns
      // quietly.
      if (user != null
          && user.getPhotoUrl() != null
          && !user.getPhotoUrl().equals("")) {
        // A failed connection, or data BitmapFactory cannot decode (it then returns null and
        // compress throws), ends in the catch below before the file is opened. Both streams are
        // closed either way.
        URL imageUrl = new URL(user.getPhotoUrl());
        try (InputStream in = imageUrl.openStream()) {
          ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
          // Decode the downloaded image
          Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in));
          // Re-encode it as JPEG at full quality before writing it to the file
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
          // The whole encoded image is held in memory before the output file is opened.
          byte[] byteArray = byteArrayOutputStream.toByteArray();
          try (DataOutputStream dataOutputStream =
              new DataOutputStream(new FileOutputStream(photoFile))) {
            dataOutputStream.write(byteArray);
            dataOutputStream.flush();
          }
        }
      }
    } catch (Exception exception) {
      firebaseHelper.logCrash(exception);
      exception.printStackTrace();
    }
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);
  }

  @Override
  protected Integer doInBackground(Void... voids) {
    savePhoto(user);
    // No result is produced, so onPostExecute receives null.
    return null;
  }

  @Override
  protected void onPostExecute(Integer mNone) {
    super.onPostExecute(mNone);
  }
}
