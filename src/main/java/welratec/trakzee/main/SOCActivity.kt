/*
 * Shows the SOC entries carried by a TooltipBean in a list, with the title taken from the intent.
 * It shows the empty view when the bean has no SOC data.
 */
package welratec.trakzee.main

import adapters.SocAdapter
import android.os.Bundle
import android.view.View
import app.fleet.ui.BaseActivity
import databinding.ActivitySocBinding
import welratec.trakzee.models.TooltipBean

class SOCActivity : BaseActivity<ActivitySocBinding>(ActivitySocBinding::inflate) {
    private lateinit var adapter: SocAdapter
    private lateinit var tooltipBean: TooltipBean

    private fun init() {
        initToolbar()
        showBackButton()
        if (intent != null) {
            // Throws if the "SOCItem" extra is missing or has a different type.
            tooltipBean = intent.getSerializableExtra("SOCItem") as TooltipBean
            intent.getStringExtra("SOCTitle")?.let {
                setActionBarTitle(it)
            }
        }
        adapter = SocAdapter(this)
        binding.recyclerView.adapter = adapter
        // A null socData leaves the adapter untouched and shows the empty view instead.
        if (tooltipBean.socData != null) {
            adapter.updateData(tooltipBean.socData!!)
        } else {
            binding.emptyLayout.emptyView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
