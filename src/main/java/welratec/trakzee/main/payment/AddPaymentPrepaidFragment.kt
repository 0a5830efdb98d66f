package welratec.trakzee.main.payment

import com.eagleeye.gps.R
import viewmodel.PaymentViewModel
import welratec.trakzee.models.PaymentVehicleItem

/** The prepaid destination of the payment graph: the recharge that the server says is due. */
class AddPaymentPrepaidFragment : PaymentDueFragment<PaymentVehicleItem>(R.string.prepaid) {
    override fun state(viewModel: PaymentViewModel) = viewModel.getPrepaidState()

    override fun lines(data: PaymentVehicleItem) = listOf(
        getString(R.string.vehicles) + ": " + data.vehicleCount,
        getString(R.string.due_amount) + ": " + data.dueAmount,
        getString(R.string.expiry_date) + ": " + data.expiryDate
    )
}
