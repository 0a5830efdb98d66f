package welratec.trakzee.main.payment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.eagleeye.gps.R
import result.ResultState
import viewmodel.PaymentViewModel

/** The prepaid destination of the payment graph: the recharge that the server says is due. */
class AddPaymentPrepaidFragment : Fragment(R.layout.fragment_payment_due) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvPaymentTitle)!!.setText(R.string.prepaid)
        ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java).getPrepaidState()
            .observe(viewLifecycleOwner) { state ->
                view.findViewById<TextView>(R.id.tvPaymentDetail)!!.text = when (state) {
                    is ResultState.Success -> listOf(
                        getString(R.string.vehicles) + ": " + state.data.vehicleCount,
                        getString(R.string.due_amount) + ": " + state.data.dueAmount,
                        getString(R.string.expiry_date) + ": " + state.data.expiryDate
                    ).joinToString("\n")
                    is ResultState.Error -> state.message.ifEmpty { getString(R.string.oops_something_wrong) }
                    ResultState.Loading -> ""
                }
            }
    }
}
