/*
 * Lists the available vehicles and, on a tap, opens the order form, passing the vehicle's number,
 * id and company id as intent extras under the keys shown.
 */
package fragment

import android.content.Intent
import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntity
import welratec.trakzee.vor.activity.PlaceOrderActivity

/** The available tab: a tapped vehicle opens the order form for it. */
class AvailableFragment : VorVehicleListFragment<VehicleDataEntity>() {
    override fun onVehicleClick(vehicle: VehicleDataEntity) {
        startActivity(
            Intent(requireContext(), PlaceOrderActivity::class.java)
                .putExtra("vehicle_number", vehicle.vehicleNumber)
                .putExtra("vehicle_id", vehicle.vehicleId)
                .putExtra("companyId", vehicle.companyId)
        )
    }
}
