package welratec.trakzee.main

import android.os.Bundle
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import ui.binding.KycVerificationBinding

/** The KYC screen that registration opens; it shows the proof form of KycVerificationBinding. */
class KYCVerificationActivity : BaseActivity<KycVerificationBinding>(KycVerificationBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setActionBarTitleText(getString(R.string.kyc_verification))
    }
}
