package util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import welratec.trakzee.models.VehicleInfoItem;

/**
 * Shows a vehicle's details, one "title: value" line each, in a dialog titled with the vehicle
 * number. It shows itself when made.
 */
public final class VehicleInfoDialog {
    public VehicleInfoDialog(Context context, String title, ArrayList<VehicleInfoItem> items) {
        StringBuilder text = new StringBuilder();
        for (VehicleInfoItem item : items) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(item.getTitle()).append(": ").append(item.getValue());
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
