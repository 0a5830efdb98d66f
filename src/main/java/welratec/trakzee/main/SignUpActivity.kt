/*
 * Checks the typed IMEI on the device first, then runs the availability request on the IO
 * dispatcher. It switches back to the main thread for every UI step: hiding the loader, starting
 * registration or showing a toast. The loader is shown before the request and hidden on each
 * outcome, including a thrown exception.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import databinding.ActivitySignUpBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sign-up screen that login opens: the device's IMEI and the sub-reseller id are checked with
 * the server, and an available device opens registration with the sign-up data of the reply.
 */
class SignUpActivity : BaseActivity<ActivitySignUpBinding>(ActivitySignUpBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setActionBarTitleText(getString(R.string.sign_up))
        findViewById<View>(R.id.btnCheckImei).setOnClickListener { checkImei() }
    }

    private fun checkImei() {
        // toLongOrNull turns empty, non-numeric or too-long text into null, so "12a" or a 20-digit
        // number stops here with a toast and no request; leading zeros are lost, so "0123" is sent
        // as 123.
        val imeiNo = findViewById<EditText>(R.id.etImeiNo).text.toString().trim().toLongOrNull()
        if (imeiNo == null) {
            showToast(getString(R.string.imei_validation_message))
            return
        }
        val subResellerId = findViewById<EditText>(R.id.etSubResellerId).text.toString().trim()
        showLoader()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = apiService.checkInventoryImeiAvailability(imeiNo, subResellerId)
                withContext(Dispatchers.Main) {
                    hideLoader()
                    // A reply whose success flag is set but whose data is null still lands in the
                    // toast branch and shows the server's message.
                    if (response.isSuccess && response.data != null) {
                        val intent = Intent(this@SignUpActivity, RegistrationActivity::class.java)
                        intent.putExtra("imeiNo", imeiNo)
                        intent.putExtra("signUpData", response.data)
                        startActivity(intent)
                    } else {
                        showToast(response.message)
                    }
                }
            } catch (ex: Exception) {
                // Any exception, from the network or from reading the reply, ends here with the
                // default error instead of a crash.
                withContext(Dispatchers.Main) {
                    hideLoader()
                    showDefaultError()
                }
            }
        }
    }
}
