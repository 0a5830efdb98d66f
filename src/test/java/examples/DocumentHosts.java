package examples;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import attachments.AttachmentItem;
import common.Constants;
import testsupport.AppDriver;
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity;
import welratec.trakzee.widget.FullScreenImageActivity;

/**
 * Hosts for an object's documents, whose add-object screen is not in the first commit: as that
 * screen would, they keep the object's documents (objectDocuments) in Constants and the document
 * types the server configures (documentTypes) in the settings, then open the document screens.
 */
public final class DocumentHosts {
    private DocumentHosts() {
    }

    private static void load() {
        Constants.INSTANCE.getAttachmentItems().clear();
        // The files are on the stand-in server that the app is set to.
        String documents = Hosts.reply("objectDocuments").toString().replace("{{baseUrl}}", AppDriver.prefs().getServerUrl());
        Constants.INSTANCE.getAttachmentItems().addAll(Arrays.asList(new Gson().fromJson(documents, AttachmentItem[].class)));
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit()
                .putString("document_types", Hosts.reply("documentTypes").toString()).commit();
    }

    /** The first document full screen; its edit button opens it in the document form. */
    public static void document(AppCompatActivity host) {
        open(host, 0);
    }

    /** The second document (not a picture) full screen. */
    public static void document2(AppCompatActivity host) {
        open(host, 1);
    }

    private static void open(AppCompatActivity host, int position) {
        load();
        host.startActivity(new Intent(host, FullScreenImageActivity.class)
                .putExtra("attachmentItem", Constants.INSTANCE.getAttachmentItems().get(position))
                .putExtra("attachmentPosition", position));
    }

    /** The document form for a new document. */
    public static void addDocument(AppCompatActivity host) {
        load();
        host.startActivity(new Intent(host, ObjectDocumentDialogActivity.class));
    }
}
