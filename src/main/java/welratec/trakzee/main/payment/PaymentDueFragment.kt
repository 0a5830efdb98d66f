/*
 * Subclasses choose which LiveData of the activity-scoped PaymentViewModel to watch and how to
 * turn its data into lines. The base class sets the title and rewrites the detail text on every
 * state change.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.eagleeye.gps.R
import result.ResultState
import viewmodel.PaymentViewModel

/** A destination of the payment graph: what the server says is due, or the server's message. */
abstract class PaymentDueFragment<T>(@StringRes private val title: Int) : Fragment(R.layout.fragment_payment_due) {
    abstract fun state(viewModel: PaymentViewModel): LiveData<ResultState<T>>

    abstract fun lines(data: T): List<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvPaymentTitle)!!.setText(title)
        // Scoping to requireActivity shares one PaymentViewModel across these destinations, and
        // viewLifecycleOwner drops the observer along with the view. An empty error message falls
        // back to the generic oops text.
        state(ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java))
            .observe(viewLifecycleOwner) { state ->
                view.findViewById<TextView>(R.id.tvPaymentDetail)!!.text = when (state) {
                    is ResultState.Success -> lines(state.data).joinToString("\n")
                    is ResultState.Error -> state.message.ifEmpty { getString(R.string.oops_something_wrong) }
                    // Loading clears the detail so that the previous state's text is not left on
                    // screen.
                    ResultState.Loading -> ""
                }
            }
    }
}
