package app.api;

import java.util.ArrayList;

import company.FilterItem;
import kotlin.coroutines.Continuation;
import lb.j_2;
import sf.l_2;
import sf.o_2;
import sf.q_2;

import ud.b0_2;
import ud.f0_2;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.AddAlertOverViewItem;
import welratec.trakzee.models.AddAnnouncementItemNew;
import welratec.trakzee.models.AddObjectOverview;
import welratec.trakzee.models.AddressWiseItem;
import welratec.trakzee.models.AlertGeofenceBean;
import welratec.trakzee.models.AlertTypeBean;
import welratec.trakzee.models.AlternatorVoltageSummaryModel;
import welratec.trakzee.models.AnnouncementItem;
import welratec.trakzee.models.DashboardSOCBean;
import welratec.trakzee.models.DebitSummaryItem;
import welratec.trakzee.models.DeviceCommandModel;
import welratec.trakzee.models.DigitalPortDetailItem;
import welratec.trakzee.models.ElockViolationBean;
import welratec.trakzee.models.EventModel;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.FuelTripSummaryItem;
import welratec.trakzee.models.GeofenceBean;
import welratec.trakzee.models.GeofenceCategoryModel;
import welratec.trakzee.models.GeofenceDataBean;
import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.InventoryIMEIData;
import welratec.trakzee.models.JobFuelDetailItem;
import welratec.trakzee.models.KYCProofCategoryItem;
import welratec.trakzee.models.MaintenanceHistoryDetailItem;
import welratec.trakzee.models.ObjectChargingPatternItem;
import welratec.trakzee.models.ObjectStatusItem;
import welratec.trakzee.models.POIDetailItem;
import welratec.trakzee.models.POITypeBean;
import welratec.trakzee.models.RPMSummaryItem;
import welratec.trakzee.models.ShareLocationItem;
import welratec.trakzee.models.SystemLogReportItem;
import welratec.trakzee.models.TireBrandFilterItem;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.models.TripSummaryItem;
import welratec.trakzee.models.VehicleCostSummaryItem;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetRightsItem;
import vehicle.NamedFilterItem;

/**
 * Every endpoint shares the "mobileservice" path and is told apart only by the "method" query
 * value, so that value must match the server's method name exactly. Methods that return Object and
 * take a trailing Continuation are Kotlin suspend functions: callers in Kotlin get the typed
 * ApiResponse back, while Java callers must supply the Continuation themselves.
 */
public interface MobileServiceApi {

    /**
     * Parameter key casing is not uniform across endpoints ("UserId", "userId" and "user_id" all
     * appear). Each key must match what the server reads for that method, so copying keys between
     * methods is not safe.
     */
    @sf.e_2
    @o_2("mobileservice?method=getTrakzeePOIDetailSummaryData")
    Object getPoiDetailSummary(@sf.c_2("UserId") int userId, @sf.c_2("FromDate") String fromDate,
            @sf.c_2("ToDate") String toDate, @sf.c_2("VehicleId") int vehicleId, @sf.c_2("PoiId") int poiId,
            @sf.c_2("Action") String action, @sf.c_2("ScreenId") String screenId,
            @sf.c_2("ScreenType") String screenType, @sf.c_2("SubAction") String subAction,
            @sf.c_2("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<POIDetailItem>>> continuation);

    /**
     * Unlike the POI detail call above, this one sends its date and vehicle keys in lower camel
     * case ("fromDate", "vehicleId"). The vehicle id also travels as a String here, not an int.
     */
    @sf.e_2
    @o_2("mobileservice?method=getTripSummary")
    Object getTripSummary(@sf.c_2("UserId") int userId, @sf.c_2("fromDate") String fromDate,
            @sf.c_2("toDate") String toDate, @sf.c_2("vehicleId") String vehicleId, @sf.c_2("Action") String action,
            @sf.c_2("SubAction") String subAction, @sf.c_2("ScreenId") String screenId,
            @sf.c_2("ScreenType") String screenType, @sf.c_2("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<TripSummaryItem>>> continuation);

    /**
     * Returns an lb.e_2 wrapper instead of suspending, so the caller decides how and when the
     * request is run.
     */
    @o_2("mobileservice?method=getVehicleToolTipDataForMobile")
    lb.e_2<ApiResponse<TooltipBean>> getVehicleTooltip(@sf.a_2 y7.o_2 mobileServiceParameter);

    @o_2("mobileservice?method=getSOCStatus")
    Object getSocStatus(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<DashboardSOCBean>> continuation);

    @o_2("mobileservice?method=getDriverRatingDMSEvents")
    Object getDriverRatingDmsEvents(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<AdasDmsEventItem>> continuation);

    @o_2("mobileservice?method=getStayInZoneWidgetData")
    Object getStayInZoneWidget(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=updateReadStatusOfAnnouncement")
    lb.e_2<ApiResponse<Object>> markAnnouncementRead(@sf.a_2 y7.o_2 mobileServiceParameter);

    @sf.e_2
    @o_2("mobileservice?method=getTireBrandData")
    Object getTireBrands(@sf.c_2("UserId") int userId,
            Continuation<? super ApiResponse<ArrayList<TireBrandFilterItem>>> continuation);

    /**
     * This is the only call shown that returns an ApiListResponse instead of an ApiResponse, so
     * its result must be unwrapped differently from the rest.
     */
    @o_2("mobileservice?method=getTrakzeeActualJobFuelDetailReport")
    Object getJobFuelDetailReport(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiListResponse<ArrayList<JobFuelDetailItem>>> continuation);

    @o_2("mobileservice?method=getObjectChargingPatternReport ")
    Object getObjectChargingPattern(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<ObjectChargingPatternItem>>> continuation);

    /**
     * Returns a j_2 wrapper rather than lb.e_2 or a suspend result. The data arrives as an untyped
     * Object and must be interpreted by the caller.
     */
    @sf.e_2
    @o_2("mobileservice?method=getAddAlertData")
    j_2<ApiResponse<Object>> getAddAlertData(@sf.c_2("Mode") String mode,
            @sf.c_2("AlarmSpecificationId") String alarmSpecificationId, @sf.c_2("UserLoginId") int userLoginId,
            @sf.c_2("Action") String action, @sf.c_2("EntityId") String entityId,
            @sf.c_2("ScreenId") String screenId, @sf.c_2("ScreenType") String screenType,
            @sf.c_2("SubAction") String subAction);

    @o_2("mobileservice?method=vehicleCostReport")
    Object getVehicleCostReport(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<VehicleCostSummaryItem>>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=getProofCategoryDropdownData")
    lb.e_2<ApiResponse<KYCProofCategoryItem>> getProofCategoryDropdown(@sf.c_2("user_id") int userId);

    @o_2("mobileservice?method=getElockViolation")
    Object getElockViolation(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ElockViolationBean>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=getTrakzeeGeofenceSummaryData")
    Object getGeofenceSummary(@sf.c_2("UserId") int userId, @sf.c_2("FromDate") String fromDate,
            @sf.c_2("ToDate") String toDate, @sf.c_2("VehicleId") String vehicleId, @sf.c_2("Action") String action,
            @sf.c_2("SubAction") String subAction, @sf.c_2("ScreenId") String screenId,
            @sf.c_2("ScreenType") String screenType, @sf.c_2("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<GeofenceSummaryReportItem>>> continuation);

    @o_2("mobileservice?method=getOverstay")
    Object getOverstayWidget(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=sendElockCommand")
    Object sendElockCommand(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<y7.o_2>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=getTrakZeeFilterData")
    Object getFilterData(@sf.c_2("UserId") int userId,
            Continuation<? super ApiResponse<ArrayList<FilterItems>>> continuation);

    /**
     * The "trip_calculation_for" key carries tripType. All other keys follow the same pattern as
     * getTripSummary.
     */
    @sf.e_2
    @o_2("mobileservice?method=getFuelTripSummary")
    Object getFuelTripSummary(@sf.c_2("UserId") int userId, @sf.c_2("fromDate") String fromDate,
            @sf.c_2("toDate") String toDate, @sf.c_2("vehicleId") String vehicleId, @sf.c_2("Action") String action,
            @sf.c_2("SubAction") String subAction, @sf.c_2("trip_calculation_for") String tripType,
            @sf.c_2("ScreenId") String screenId, @sf.c_2("ScreenType") String screenType,
            @sf.c_2("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<FuelTripSummaryItem>>> continuation);

    /**
     * Sends snake_case date and user keys but a "call_from" value as well. The response items are
     * AlternatorVoltageSummaryModel, which this interface shares with another report type.
     */
    @sf.e_2
    @o_2("mobileservice?method=getEngineTemperatureSummaryReport")
    lb.e_2<ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>> getEngineTemperatureSummary(
            @sf.c_2("user_id") int userId, @sf.c_2("from_date") String fromDate, @sf.c_2("to_date") String toDate,
            @sf.c_2("vehicle_id") String vehicleId, @sf.c_2("Action") String action,
            @sf.c_2("SubAction") String subAction, @sf.c_2("call_from") String callFrom,
            @sf.c_2("ScreenId") String screenId, @sf.c_2("ScreenType") String screenType,
            @sf.c_2("EntityId") int entityId);

    @sf.e_2
    @o_2("mobileservice?method=getGeofenceData")
    Object getGeofenceData(@sf.c_2("UserId") int userId,
            Continuation<? super ApiResponse<ArrayList<GeofenceDataBean>>> continuation);

    /**
     * Here EntityId is a String, whereas most other calls send it as an int. Both forms reach the
     * server under the same key.
     */
    @sf.e_2
    @o_2("mobileservice?method=getObjectOverview")
    lb.e_2<ApiResponse<ArrayList<AddObjectOverview>>> getObjectOverview(@sf.c_2("UserId") int userId,
            @sf.c_2("CompanyId") String companyId, @sf.c_2("branch_id") String branchId,
            @sf.c_2("DeviceTypeId") String deviceTypeId, @sf.c_2("Action") String action,
            @sf.c_2("ScreenId") String screenId, @sf.c_2("ScreenType") String screenType,
            @sf.c_2("SubAction") String subAction, @sf.c_2("EntityId") String entityId);

    @sf.e_2
    @o_2("mobileservice?method=getSubResellerIMEIDevice")
    Object getSubResellerImeiDevices(@sf.c_2("subreseller_id") String subResellerId,
            Continuation<? super ApiResponse<InventoryIMEIData>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=getGeofenceRecord")
    lb.e_2<ApiResponse<GeofenceBean>> getGeofenceRecord(@sf.c_2("UserId") int userId,
            @sf.c_2("GeofenceId") String geofenceId);

    /**
     * The IMEI travels as a long, because IMEI numbers exceed the int range.
     */
    @sf.e_2
    @o_2("mobileservice?method=setStreamingStatus")
    lb.e_2<ApiResponse<y7.o_2>> setStreamingStatus(@sf.c_2("vehicleid") int vehicleId,
            @sf.c_2("videotype") String videoType, @sf.c_2("device_type") String deviceType,
            @sf.c_2("imeino") long imeiNo, @sf.c_2("channelid") String channelId,
            @sf.c_2("event_by") String eventBy);

    @o_2("mobileservice?method=getTop5FaultsInBattery")
    Object getTop5FaultsInBatteryWidget(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=sendLocationOfMultipleVehicle")
    Object sendVehicleLocations(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ShareLocationItem>> continuation);

    /**
     * Both passwords are sent as plain form values in the request, alongside the user's audit
     * fields.
     */
    @sf.e_2
    @o_2("mobileservice?method=changePassword")
    Object changePassword(@sf.c_2("user_id") int userId, @sf.c_2("user_name") String userName,
            @sf.c_2("old_password") String oldPassword, @sf.c_2("new_password") String newPassword,
            @sf.c_2("EntityId") int entityId, @sf.c_2("Action") String action, @sf.c_2("ScreenId") String screenId,
            @sf.c_2("ScreenType") String screenType, @sf.c_2("SubAction") String subAction,
            Continuation<? super ApiResponse<Object>> continuation);

    @o_2("mobileservice?method=getPointOfInterestSummary")
    Object getPointOfInterestSummary(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<AddressWiseItem>>> continuation);

    @o_2("mobileservice?method=getAnnouncementDropdownData")
    Object getAnnouncementDropdown(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<AddAnnouncementItemNew>>> continuation);

    @o_2("mobileservice?method=getAnnouncementData")
    Object getAnnouncementData(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<AnnouncementItem>>> continuation);

    @o_2("mobileservice?method=getMaintenanceHistoryDetail")
    Object getMaintenanceHistoryDetail(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<MaintenanceHistoryDetailItem>>> continuation);

    @o_2("mobileservice?method=getUserDashboardWidgetRights")
    Object getUserDashboardWidgetRights(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<WidgetRightsItem>> continuation);

    @o_2("mobileservice?method=redirectToOnlinePayment")
    Object redirectToOnlinePayment(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<y7.o_2>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=getGeofenceCategories")
    lb.e_2<ApiResponse<ArrayList<GeofenceCategoryModel>>> getGeofenceCategories(@sf.c_2("user_id") int userId);

    @sf.e_2
    @o_2("mobileservice?method=getPOISummaryFilterData")
    Object getPoiSummaryFilterData(@sf.c_2("UserId") int userId,
            Continuation<? super ApiResponse<ArrayList<POITypeBean>>> continuation);

    @o_2("mobileservice?method=getSummaryVehicleEvent")
    Object getSummaryVehicleEvent(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>> continuation);

    @o_2("mobileservice?method=getObjectTireEventReport")
    lb.e_2<ApiResponse<ArrayList<EventModel>>> getObjectTireEventReport(@sf.a_2 y7.o_2 mobileServiceParameter);

    @o_2("mobileservice?method=getRPMSummaryReport")
    Object getRpmSummaryReport(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<RPMSummaryItem>>> continuation);

    /**
     * vehicleId is a boxed Integer, so it may be null, unlike the int ids used elsewhere.
     */
    @sf.e_2
    @o_2("mobileservice?method=getDigitalPortDetail")
    Object getDigitalPortDetail(@sf.c_2("UserId") int userId, @sf.c_2("vehicle_id") Integer vehicleId,
            @sf.c_2("PropertyId") String propertyId, @sf.c_2("fromDate") String fromDate,
            @sf.c_2("toDate") String toDate, @sf.c_2("Action") String action, @sf.c_2("ScreenId") String screenId,
            @sf.c_2("ScreenType") String screenType, @sf.c_2("SubAction") String subAction,
            @sf.c_2("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<DigitalPortDetailItem>>> continuation);

    @o_2("mobileservice?method=getFuelWidgetData")
    Object getFuelWidgetData(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=getSystemLogSummaryData")
    Object getSystemLogSummary(@sf.c_2("userId") int userId, @sf.c_2("vehicleId") String vehicleId,
            @sf.c_2("Action") String action, @sf.c_2("SubAction") String subAction,
            @sf.c_2("ScreenId") String screenId, @sf.c_2("ScreenType") String screenType,
            @sf.c_2("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<SystemLogReportItem>>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=getHelpVideo")
    Object getHelpVideo(@sf.c_2("user_id") int userId, @sf.c_2("project_id") int projectId,
            @sf.c_2("screen_id") int screenId, @sf.c_2("language_code") String languageCode,
            Continuation<? super ApiResponse<y7.o_2>> continuation);

    @o_2("mobileservice?method=getSeatBeltViolationWidgetData")
    Object getSeatBeltViolationWidget(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=getDeviceCommand")
    lb.e_2<ApiResponse<DeviceCommandModel>> getDeviceCommand(@sf.c_2("user_id") int userId,
            @sf.c_2("company_id") String companyId, @sf.c_2("device_type_id") int deviceTypeId);

    @o_2("mobileservice?method=getObjectStatusOverview")
    Object getObjectStatusOverview(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<ObjectStatusItem>>> continuation);

    /**
     * As with getObjectOverview, EntityId is sent as a String on this call.
     */
    @sf.e_2
    @o_2("mobileservice?method=getAddAlertDataOverview")
    lb.e_2<ApiResponse<ArrayList<AddAlertOverViewItem>>> getAddAlertDataOverview(@sf.c_2("UserId") int userId,
            @sf.c_2("company_id") String companyId, @sf.c_2("branch_id") String branchId,
            @sf.c_2("AlertId") String alertId, @sf.c_2("Action") String action, @sf.c_2("ScreenId") String screenId,
            @sf.c_2("ScreenType") String screenType, @sf.c_2("SubAction") String subAction,
            @sf.c_2("EntityId") String entityId);

    @sf.e_2
    @o_2("mobileservice?method=getAlertFilterData")
    lb.e_2<ApiResponse<ArrayList<AlertTypeBean>>> getAlertFilterData(@sf.c_2("userId") int userId);

    @o_2("mobileservice?method=getUserCompany")
    Object getUserCompanies(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<ArrayList<FilterItem>>> continuation);

    @o_2("mobileservice?method=saveUserCustomization")
    Object saveUserCustomization(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<y7.o_2>> continuation);

    @o_2("mobileservice?method=getFleetRenewalReminderWidgetData")
    Object getFleetRenewalReminderWidget(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    /**
     * Takes no parameters at all; the whole request is identified by the method value alone.
     */
    @o_2("mobileservice?method=getVehicleModel")
    lb.e_2<ApiResponse<NamedFilterItem>> getVehicleModel();

    @o_2("mobileservice?method=saveUserFeedBack")
    Object saveUserFeedback(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<y7.o_2>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=sendEmailInvoice")
    lb.e_2<ApiResponse<y7.o_2>> sendEmailInvoice(@sf.c_2("UserId") int userId, @sf.c_2("email") String email,
            @sf.c_2("invoice_no") int invoiceNo);

    /**
     * A multipart request. The three proof numbers are sent as f0_2 bodies, and the three files as
     * b0_2.c_2 parts that carry their own names, which is why those parts have no key.
     */
    @l_2
    @o_2("mobileservice?method=updateVehicleKycData")
    lb.e_2<ApiResponse<Object>> updateVehicleKycData(@q_2("user_id") int userId, @q_2("ProjectId") int projectId,
            @q_2("vehicle_id") int vehicleId, @q_2("address_proof_type") int proofType,
            @q_2("address_proof_proof_no") f0_2 addressProofNo, @q_2("identity_proof_type") int identityProofType,
            @q_2("identity_proof_proof_no") f0_2 identityProofNo, @q_2("vehicle_proof_type") int vehicleProofType,
            @q_2("vehicle_proof_proof_no") f0_2 vehicleProoftNo, @q_2 b0_2.c_2 proofFile,
            @q_2 b0_2.c_2 proofFile2, @q_2 b0_2.c_2 proofFile3);

    @o_2("mobileservice?method=getIdleWidgetData")
    Object getIdleWidgetData(@sf.a_2 y7.o_2 mobileServiceParameter,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @sf.e_2
    @o_2("mobileservice?method=getDebitReport")
    lb.e_2<ApiResponse<ArrayList<DebitSummaryItem>>> getDebitReport(@sf.c_2("UserId") int userId,
            @sf.c_2("FromDate") String fromDate, @sf.c_2("ToDate") String todate, @sf.c_2("Action") String action,
            @sf.c_2("SubAction") String subAction, @sf.c_2("ScreenId") String screenId,
            @sf.c_2("ScreenType") String screenType, @sf.c_2("EntityId") int entityId);

    @sf.e_2
    @o_2("mobileservice?method=getAlertGeofenceData")
    lb.e_2<ApiResponse<ArrayList<AlertGeofenceBean>>> getAlertGeofenceData(@sf.c_2("UserId") int userId,
            @sf.c_2("CompanyId") String companyId, @sf.c_2("alert_type_id") int alertTypeId);

    // Each helper fills in the arguments whose bit is set in the mask with their default values;
    // a non-null superCall is rejected.
    final class DefaultImpls {
        /**
         * Only the trailing screenId, screenType and entityId parameters (bits 0x200, 0x400 and
         * 0x800) have defaults. Every other argument is passed through unchanged, whatever the
         * mask says. The continuation is forwarded as is.
         */
        public static Object getValmeDorSummaryWithDefaults(MobileServiceApi api, int userId, String fromDate,
                String toDate, String vehicleId, String action, String subAction, String reportType,
                String filterValue, String callFrom, String screenId, String screenType, int entityId,
                Continuation continuation, int mask, Object superCall) {
            // A non-null superCall can only mean an attempt to call through a super
            // implementation, which these static helpers cannot provide.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getValmeDorSummary");
            }
            return api.getValmeDorSummary(userId, fromDate, toDate, vehicleId, action, subAction, reportType,
                    filterValue, callFrom, (mask & 0x200) != 0 ? "2811" : screenId,
                    (mask & 0x400) != 0 ? "Overview" : screenType, (mask & 0x800) != 0 ? 0 : entityId, continuation);
        }

        /**
         * screenId is parameter 3 (bit 8), screenType is parameter 4 (bit 0x10) and subAction is
         * parameter 5 (bit 0x20). For example, a mask of 0x38 replaces all three values with their
         * defaults.
         */
        public static lb.e_2 insertScheduleCommandDataWithDefaults(MobileServiceApi api, String userId,
                String commandData, String action, String screenId, String screenType, String subAction, int mask,
                Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: insertScheduleCommandData");
            }
            // The subAction default is an empty string, not null, so the key is still sent.
            return api.insertScheduleCommandData(userId, commandData, action, (mask & 8) != 0 ? "2746" : screenId,
                    (mask & 0x10) != 0 ? "Detail" : screenType, (mask & 0x20) != 0 ? "" : subAction);
        }

        /**
         * Here callFrom sits at index 6, which pushes screenId to bit 0x80, screenType to bit
         * 0x100 and entityId to bit 0x200.
         */
        public static lb.e_2 getEngineTemperaturesDetailWithDefaults(MobileServiceApi api, int userId,
                String fromDate, String toDate, String vehicleId, String action, String subAction, String callFrom,
                String screenId, String screenType, int entityId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEngineTemperaturesDetail");
            }
            return api.getEngineTemperaturesDetail(userId, fromDate, toDate, vehicleId, action, subAction, callFrom,
                    (mask & 0x80) != 0 ? "2679" : screenId, (mask & 0x100) != 0 ? "Overview" : screenType,
                    (mask & 0x200) != 0 ? 0 : entityId);
        }

        /**
         * This target has no callFrom parameter, so each default bit sits one position lower than
         * in the detail helper: screenId is 0x40, screenType is 0x80 and entityId is 0x100. The
         * two helpers cannot share masks.
         */
        public static lb.e_2 getEngineTemperaturesSummaryWithDefaults(MobileServiceApi api, int userId,
                String fromDate, String toDate, String vehicleId, String action, String subAction, String screenId,
                String screenType, int entityId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEngineTemperaturesSummary");
            }
            return api.getEngineTemperaturesSummary(userId, fromDate, toDate, vehicleId, action, subAction,
                    (mask & 0x40) != 0 ? "2678" : screenId, (mask & 0x80) != 0 ? "Overview" : screenType,
                    (mask & 0x100) != 0 ? 0 : entityId);
        }
    }
}
