/*
 * Maps an SMS/email record to its alert time for the detail adapter's item mapper; a null record
 * throws from the null check.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.SMSEmailDetailModel;

public final class SmsEmailDetailTimeKey implements FilterAdapter.ItemMapper<SMSEmailDetailModel> {
    SmsEmailDetailTimeKey() {}

    @Override
    public String apply(SMSEmailDetailModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getAlertTime();
    }
}
