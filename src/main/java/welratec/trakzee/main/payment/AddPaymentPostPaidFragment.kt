package welratec.trakzee.main.payment

import com.eagleeye.gps.R
import viewmodel.PaymentViewModel
import welratec.trakzee.models.PaymentInfo

/** The post-paid destination of the payment graph: the bill that the server says is due. */
class AddPaymentPostPaidFragment : PaymentDueFragment<PaymentInfo>(R.string.post_paid) {
    override fun state(viewModel: PaymentViewModel) = viewModel.getPostPaidState()

    override fun lines(data: PaymentInfo) = listOf(
        getString(R.string.invoice_no) + ": " + data.invoiceNo,
        getString(R.string.due_amount) + ": " + data.dueAmount,
        getString(R.string.due_date) + ": " + data.dueDate
    )
}
