package app.api

import alerts.AlertStatusItem
import lb.e_2
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.BatteryFaultDetailItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DayWiseDistanceItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DigitalPortFuelDetailsItem
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.JobDetailBean
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.LabelReportCustomizeBean
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.ObjectSummaryItem
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.OverSpeedDetailItem
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.WidgetBean
import y7.o_2

/**
 * Every method targets the same path, "mobileservice", and picks the server method through the
 * "method" query parameter in the relative URL. Adding an endpoint means copying that query string
 * exactly, because Retrofit resolves it against the base URL as it stands.
 */
public interface MobileServiceApi {

    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun getCompany(
        @Field("userId") userId: Int,
        @Field("reseller_id") resellerId: String,
        @Field("SubResellerId") subResellerId: String
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * Non-suspend methods return e_2 and are invoked through that wrapper. Suspend methods return
     * the parsed body directly and throw on HTTP or parse failure. Changing one style to the other
     * changes every call site.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyRights(
        @Field("UserId") userId: Int,
        @Field("ScreenId") screenId: String,
        @Field("Action") action: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): e_2<ApiResponse<ArrayList<CompanyDataItem>>>

    @POST("mobileservice?method=getTollTaxInformation")
    suspend fun getTollTaxInformation(@Body body: o_2): ApiResponse<TollTaxWidgetBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getSubReseller")
    suspend fun getSubReseller(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String,
        @Field("ResellerId") resellerId: String
    ):
            ApiResponse<ArrayList<SubResellerItem>>


    @POST("mobileservice?method=getElockActiveStatus")
    suspend fun getElockActiveStatus(@Body body: o_2): ApiResponse<ActiveElockStatusBean>

    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization(@Body body: o_2): ApiResponse<LabelReportCustomizeBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertDetailReport")
    suspend fun getDriverAlertDetailReport(
        @Field("user_id") userId: Int,
        @Field("driver_id") driverId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("alarm_category_id") alarmCategoryId: Int,
        @Field("company_id") companyId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DriverAlertDetailModel>>

    @GET
    fun getChannelStatusXml(@Url url: String): e_2<ChannelStatusXML>

    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceBillData")
    fun getInvoiceBillData(
        @Field("UserId") userId: Int,
        @Field("Invoice_no") invoiceNo: Int,
        @Field("out_side_geofence_vehicle_id") outSideGeofenceVehicleId: String
    ): e_2<ApiResponse<InvoiceDataModel>>

    @POST("mobileservice?method=getTollTravelDistanceSummary")
    suspend fun getTollTravelDistanceSummary(@Body body: o_2): ApiResponse<ArrayList<TollDistanceItem>>



    /**
     * The response payload is typed as o_2, not as a model class, so callers pick fields out of it
     * by key themselves.
     */
    @POST("mobileservice?method=getUserCustomization")
    suspend fun getUserCustomization(@Body body: o_2): ApiResponse<o_2>

    @POST("mobileservice?method=getDetailVehicleEvent")
    suspend fun getDetailVehicleEvent(@Body body: o_2): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>


    /**
     * EntityId is a String here, while most report methods send it as an Int. Both end up as text
     * in the form body, but callers must pass the matching Kotlin type.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventDetail")
    suspend fun getTireEventDetail(
        @Field("TireId") tireId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String
    ): ApiResponse<ArrayList<TireEventDetailItem>>



    /**
     * Action, SubAction, ScreenId, ScreenType and EntityId appear on most report calls and go to
     * the server together with the report filters. All of them must be supplied, even when empty.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    fun getEventWiseFuelUsageSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("report_type") reportType: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): e_2<ApiResponse<ArrayList<EventWiseFuelUsageDetailModel>>>


    @POST("mobileservice?method=getDaywiseDistanceOverview")
    suspend fun getDaywiseDistanceOverview(@Body body: o_2): ApiResponse<ArrayList<DayWiseDistanceItem>>

    @POST("mobileservice?method=getDistanceClassificationWidgetData")
    suspend fun getDistanceClassificationWidgetData(@Body body: o_2): ApiResponse<DistanceClassificationBean>


    @POST("mobileservice?method=getMinLoadObjectWidgetData")
    suspend fun getMinLoadObjectWidgetData(@Body body: o_2): ApiResponse<WidgetBean>

    /**
     * This returns ApiListResponse and not ApiResponse, so callers read the list through that
     * wrapper's fields. Swapping the wrapper type changes how the JSON is parsed.
     */
    @POST("mobileservice?method=getDigitalPortFuelDailySummary")
    suspend fun getDigitalPortFuelDailySummary(@Body body: o_2): ApiListResponse<ArrayList<DigitalPortFuelDetailsItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    fun getAlertSound(
        @Field("user_id") userId: Int
    ): e_2<ApiResponse<ArrayList<NotificationSoundBean>>>



    /**
     * The parameter name rediretScreen only affects Kotlin call sites. The server receives the key
     * "redirect_screen_id".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    fun getEngineTemperatureDetailReport(
        @Field(
            "user_id"
        ) userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("redirect_screen_id") rediretScreen: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): e_2<ApiResponse<EngineTemperatureDetailModel>>

    @POST("mobileservice?method=getDetailDriverEvent")
    suspend fun getDetailDriverEvent(@Body body: o_2): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>

    @POST("mobileservice?method=getVehicleMaintenanceDate")
    fun getVehicleMaintenanceDate(@Body body: o_2): e_2<ApiResponse<o_2>>



    @POST("mobileservice?method=getSmartWasteJobStatus")
    suspend fun getSmartWasteJobStatus(@Body body: o_2): ApiResponse<JobStatusItem>


    @POST("mobileservice?method=getSmartWasteCheckPointStatus")
    suspend fun getSmartWasteCheckPointStatus(@Body body: o_2): ApiResponse<JobStatusItem>


    @POST("mobileservice?method=getBatteryFaultReport ")
    suspend fun getBatteryFaultReport(@Body body: o_2): ApiResponse<ArrayList<BatteryFaultDetailItem>>



    @POST("mobileservice?method=getAboutUsInfo")
    suspend fun getAboutUsInfo(@Body body: o_2): ApiResponse<AboutUsItem>

    /**
     * StatusId is fed from radioButtonId, so the server only sees the value, not the Kotlin name.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReminderStatusReport")
    fun getReminderStatusReport(
        @Field(
            "UserId"
        ) userId: Int,
        @Field("StatusId") radioButtonId: String,
        @Field("MaintenanceId") maintenanceId: String,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): e_2<ApiResponse<ArrayList<ReminderStatusItem>>>


    @POST("mobileservice?method=getJobTabData")
    suspend fun getJobTabData(@Body body: o_2): ApiResponse<JobDetailBean>


    @POST("mobileservice?method=getAlertStatusReport")
    suspend fun getAlertStatusReport(@Body body: o_2): ApiResponse<ArrayList<AlertStatusItem>>



    @POST("mobileservice?method=getOverSpeedDetail")
    suspend fun getOverSpeedDetail(@Body body: o_2): ApiResponse<ArrayList<OverSpeedDetailItem>>


    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortDetailReport")
    suspend fun getIgnitionDigitalPortDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IgnitionDetailItem>>

    /**
     * The response type is ApiResponse<Any>, so the payload is left untyped and callers must cast
     * it before use.
     */
    @POST("mobileservice?method=setReportViewSelection")
    suspend fun setReportViewSelection(@Body body: o_2): ApiResponse<Any>

    @POST("mobileservice?method=setSortedObdConfig")
    suspend fun setSortedObdConfig(@Body body: o_2): ApiResponse<o_2>

    @POST("mobileservice?method=updateScreenProject")
    suspend fun updateScreenProject(@Body body: o_2): ApiResponse<o_2>

    @POST("mobileservice?method=getSWMVehicleJobSummary")
    suspend fun getSWMVehicleJobSummary(@Body body: o_2): ApiResponse<ArrayList<ObjectSummaryItem>>

    /**
     * This also uses ApiListResponse, like the other list-style report calls in this interface.
     * Keep the wrapper type in line with what the server returns for this method.
     */
    @POST("mobileservice?method=getTrakzeeDriverJobDetailReport")
    suspend fun getTrakzeeDriverJobDetailReport(@Body body: o_2): ApiListResponse<ArrayList<DriverJobDetailItem>>

    @POST("mobileservice?method=getFleetWorkLoadWidgetData")
    suspend fun getFleetWorkLoadWidgetData(@Body body: o_2): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getPaymentVehicle")
    suspend fun getPaymentVehicle(@Body body: o_2): ApiResponse<PaymentVehicleItem>

    @Multipart
    @POST("mobileservice?method=uploadMiniImage")
    suspend fun uploadMiniImage(
        @Part("vehicle_id")
        vehicleId: Int,
        @Part("company_id")
        companyID: Int,
        @Part("document_type_id")
        documentTypeId: Int,
        @Part("upload_file_name")
        fileName: RequestBody,
        @Part("path")
        drivePath: RequestBody,
        @Part("userdate_format")
        dateFormat: RequestBody,
        @Part("issue_date")
        iname: RequestBody,
        @Part("expiry_date")
        ename: RequestBody,
        @Part("document_name")
        letterNo: RequestBody,
        @Part
        file: MultipartBody.Part
    ): ApiResponse<o_2>



    @POST("mobileservice?method=getDriverWithMoreAlertsWidgetData")
    suspend fun getDriverWithMoreAlertsWidgetData(@Body body: o_2): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getSWMJobVehiclesStatus")
    suspend fun getSWMJobVehiclesStatus(@Body body: o_2): ApiResponse<VehicleRuntimeStatusWidgetBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventSummary")
    suspend fun getTireEventSummary(
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireBrand: Int,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: String
    ): ApiResponse<ArrayList<TireEventSummaryItem>>


    @POST("mobileservice?method=getElockViolationDetail")
    suspend fun getElockViolationDetail(@Body body: o_2): ApiResponse<ArrayList<ViolationDetailItem>>

    @POST("mobileservice?method=forgotPassword")
    fun forgotPassword(@Body body: o_2): e_2<ApiResponse<o_2>>

    @POST("mobileservice?method=getAddressBookOverStayViolationWidgetData")
    suspend fun getAddressBookOverStayViolationWidgetData(@Body body: o_2): ApiResponse<WidgetBean>


    @POST("mobileservice?method=getWorkEfficiencyWidget")
    suspend fun getWorkEfficiencyWidget(@Body body: o_2): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getUnderWeightWidgetData")
    suspend fun getUnderWeightWidgetData(@Body body: o_2): ApiResponse<WidgetBean>


    @POST("mobileservice?method=getApplicationUsageWidgetData")
    suspend fun getApplicationUsageWidgetData(@Body body: o_2): ApiResponse<ObjectModeBean>
    /**
     * The annotation sits above a blank line, but it still applies to the function declared after
     * it.
     */
    @POST("mobileservice?method=getElockUnlockSummary")

    suspend fun getElockUnlockSummary(@Body body: o_2): ApiListResponse<ArrayList<LockUnlockSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    fun getFuelEventSummaryReport(
        @Field(
            "user_id"
        ) userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): e_2<ApiResponse<ArrayList<FuelEventSummaryItem>>>

    /**
     * The Long IMEI is converted with toString() before it is form-encoded, so no leading zeros
     * are preserved.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    fun checkInventoryIMEIAvailability(
        @Field("imei_no") imeiNo: Long,
        @Field("subreseller_id") resellerId: String,
    ): e_2<ApiResponse<SignUpItem>>

    @POST("mobileservice?method=getTrakzeeActualJobFuelSummaryReport")
    suspend fun getTrakzeeActualJobFuelSummaryReport(@Body body: o_2): ApiListResponse<ArrayList<JobFuelSummaryItem>>

    @POST("mobileservice?method=getZoneOverSpeedWidgetData")
    suspend fun getZoneOverSpeedWidgetData(@Body body: o_2): ApiResponse<WidgetBean>

    /**
     * This hits the same server method as getReportCustomization and returns the same type. The
     * two differ only in name, so a change to one request shape should be checked against the
     * other.
     */
    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization2(@Body body: o_2): ApiResponse<LabelReportCustomizeBean>

    @POST("mobileservice?method=getEVParameterFaultList")
    suspend fun getEVParameterFaultList(@Body body: o_2): ApiResponse<ArrayList<DefaultItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers2(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String
    ): ApiResponse<ArrayList<ResellerItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getTimeZoneData")
    suspend fun getTimeZoneData(
        @Field("UserId") userId: Int
    ): ApiResponse<ArrayList<DeviceTimezoneItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getTripDetail")
    suspend fun getTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") Action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") SubAction: String,
        @Field("EntityId") EntityId: Int
    ): ApiResponse<ArrayList<TripListItem>>

    /**
     * The Kotlin parameter adminId is sent under the key "UserId"; the annotation decides the key.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    fun getBranch(
        @Field("UserId") adminId: Int,
        @Field("CompanyId") companyId: String
    ): e_2<ApiResponse<ArrayList<BranchItem>>>

    @POST("mobileservice?method=getMaxLoadObjectWidgetData")
    suspend fun getMaxLoadObjectWidgetData(@Body body: o_2): ApiResponse<WidgetBean>

    /**
     * imeino is sent as a Long even though the parameter is named imeiString. The server key names
     * in this method are all lowercase.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("channelid") channelId: String,
        @Field("ip_device_media_service") ipDeviceMediaService: String,
        @Field("device_type") deviceType: String,
        @Field("imeino") imeiString: Long,
        @Field("UserId") userId: Int
    ): e_2<ApiResponse<o_2>>

    @POST("mobileservice?method=getSpeedVsDistance")
    suspend fun getSpeedVsDistance(@Body body: o_2): ApiResponse<WidgetBean>

    /**
     * The form keys are "UserId" and "AlarmSpecificationId". The Kotlin names vehicleId and
     * branchId do not change what is sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    fun getEditAlertData(
        @Field("UserId") vehicleId: Int,
        @Field("AlarmSpecificationId") branchId: String,
    ): e_2<ApiResponse<AddAlertSaveBean>>


    @POST("mobileservice?method=getTrakzeeVehicleJobSummaryReport")
    suspend fun getTrakzeeVehicleJobSummaryReport(@Body body: o_2): ApiListResponse<ArrayList<ObjectJobSummaryItem>>

    /**
     * Announcement data travels as a single multipart part named "data" and not as a JSON body, so
     * the caller must build the RequestBody with its content already serialised.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(@Part("data") data: RequestBody): ApiResponse<ArrayList<AnnouncementOverViewWasteItem>>

    /**
     * This method uses camelCase keys (userId, vehicleId, fromDate), unlike the snake_case keys in
     * most other reports.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageDetailSummary")
    suspend fun getStopPageDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<StoppageDetailItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmin(
        @Field("UserId") userId: Int
    ): ApiResponse<ArrayList<AdminItem>>

    @POST("mobileservice?method=getVehicleTirePressureReport")
    suspend fun getVehicleTirePressureReport(@Body body: o_2): ApiListResponse<ArrayList<ObjectTirePressureSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getPortSpecification")
    suspend fun getPortSpecification(
        @Field("UserId") userId: Int,
        @Field("device_model_id") deviceModelId: String,
    ): ApiResponse<ArrayList<PortSpecificationItem>>
}
