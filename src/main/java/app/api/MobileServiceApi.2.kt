package app.api;

import java.util.ArrayList;

import lb.e_2;
import lb.j_2;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import y7.o_2;
import expiry.ExpireVehicleItem;
import filter.FilterItem;
import rent.RentDetailItem;
import rent.VehicleUtilizationItem;
import welratec.trakzee.models.ZallaVioDetailItem;
import welratec.trakzee.models.AlertSummaryCardItem;
import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.AnnouncementOverViewItem;
import welratec.trakzee.models.BatteryGraphModel;
import welratec.trakzee.models.ChartBatteryUsage;
import welratec.trakzee.models.CitizenAnnouncementItemNew;
import welratec.trakzee.models.DebitDetailItem;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.DriverAlertSummaryModel;
import welratec.trakzee.models.DriverFilterItem;
import welratec.trakzee.models.EVParameterSummaryItem;
import welratec.trakzee.models.ExpenseOverViewItem;
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail;
import welratec.trakzee.models.FenceOutsideTravel;
import welratec.trakzee.models.FindNearByAddress;
import welratec.trakzee.models.GeofenceToGeofenceSummery;
import welratec.trakzee.models.IgnitionSummaryItem;
import welratec.trakzee.models.JobDetailItem;
import welratec.trakzee.models.JobFilterItem;
import welratec.trakzee.models.JobLiveTrackingItems;
import welratec.trakzee.models.KYCDetailItem;
import welratec.trakzee.models.MaintenanceHistoryItem;
import welratec.trakzee.models.NameValueModel;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.POIItem;
import welratec.trakzee.models.POISummaryItem;
import welratec.trakzee.models.PaymentHistoryItem;
import welratec.trakzee.models.RagScoreItem;
import welratec.trakzee.models.RegistrationItem;
import welratec.trakzee.models.SingleVehicleOptionItem;
import welratec.trakzee.models.TemperatureStatusItem;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.models.VehicleItems;
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel;
import welratec.trakzee.models.WidgetBean;

/**
 * All calls except the route lookup post to the same relative path and pick the server operation
 * through the method query value, so a misspelled method string still reaches the server and only
 * fails there. Form keys are sent exactly as written, and their casing differs between operations
 * (user_id, UserId, userId), so copy a key from its own method rather than from a neighbour.
 */
interface MobileServiceApi {
    /**
     * Retrofit leaves out a form field whose value is null. Non-null Int and String parameters
     * here are therefore always sent, even when zero or empty.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortSummaryReport")
    suspend fun getIgnitionDigitalPortSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIdList: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("based_on") based_on: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IgnitionSummaryItem?>?>

    /**
     * The body is serialized by whichever converter the Retrofit instance was built with. Any
     * field names inside it are decided by the caller, not by this declaration.
     */
    @POST("mobileservice?method=getBatteryLevelChartData")
    suspend fun getBatteryLevelChartData(@Body body: o_2): ApiResponse<ChartBatteryUsage>

    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder(
        @Body body: o_2,
    ): ApiResponse<o_2>

    @POST("mobileservice?method=getFenceOutsideTravel")
    suspend fun getFenceOutsideTravel(@Body body: o_2): ApiResponse<ArrayList<FenceOutsideTravel>>

    /**
     * imei_no and sim_card are Long, so values longer than Int's range survive. They are sent as
     * plain decimal text, without leading zeros.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addInventoryCompanyObject")
    suspend fun addInventoryCompanyObject(
        @Field("user_id") userId: Int,
        @Field("imei_no") imei_no: Long,
        @Field("admin_entity_id") admin_entity_id: Int,
        @Field("reseller_entity_id") reseller_entity_id: Int,
        @Field("object_name") object_name: String,
        @Field("name") name: String,
        @Field("user_name") user_name: String,
        @Field("password") password: String,
        @Field("mobile") mobile: String,
        @Field("country") country: Int,
        @Field("state") state: Int,
        @Field("zone_name") zone_name: String,
        @Field("sim_card") sim_card: Long,
        @Field("gps_device_model_id") gps_device_model: Int
    ): ApiResponse<RegistrationItem>

    /**
     * Every parameter except userId and entityId is nullable. A null date, vehicle or screen value
     * is dropped from the request rather than sent as an empty string.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCardViewAlertData")
    suspend fun getCardViewAlertData(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AlertSummaryCardItem>?>

    /**
     * Unlike the suspend declarations, this returns its wrapper at once, and the caller decides
     * when and how the request runs.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitDetailReport")
    fun getDebitDetailReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int
    ): e_2<ApiResponse<ArrayList<DebitDetailItem>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long,
        @Field("trip_status") tripStatus: Int,
        @Field("location") location: String?,
        @Field("trip_name") tripName: String?,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): e_2<ApiResponse<o_2>>

   @POST("mobileservice?method=getInactiveDeviceWidgetData")
    suspend fun getInactiveDeviceWidgetData(
        @Body jsonPayload: o_2
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getJobWidgetData")
    suspend fun getJobWidgetData(
        @Body jsonPayload: o_2
    ): ApiResponse<WidgetBean>

    /**
     * This is the only call outside mobileservice and the only GET. It resolves against the same
     * base URL, and its response is not wrapped in ApiResponse. The flat/flon and tlat/tlon pairs
     * are two coordinates. Doubles go into the query string through toString, so a value such as
     * 12.5 is sent as "12.5".
     */
    @GET("gosmore.php")
    fun getGosmoreRoute(
        @Query("format") format: String,
        @Query("flat") flat: Double,
        @Query("flon") flon: Double,
        @Query("tlat") tlat: Double,
        @Query("tlon") tlon: Double,
        @Query("v") v: String,
        @Query("layer") layer: String
    ): e_2<o_2>

    @POST("mobileservice?method=getFaultyDeviceWidgetData")
    suspend fun getFaultyDeviceWidgetData(
        @Body jsonPayload: o_2
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getTemperatureStatus")
    suspend fun getTemperatureStatus(
        @Body jsonPayload: o_2
    ): ApiResponse<ArrayList<TemperatureStatusItem>>

    @POST("mobileservice?method=getScheduleReportStatusWidgetData")
    suspend fun getScheduleReportStatusWidgetData(
        @Body jsonPayload: o_2
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getPOIInRange")
    fun getPOIInRange(
        @Body jsonPayload: o_2
    ): e_2<ApiResponse<ArrayList<FindNearByAddress>>>

    @POST("mobileservice?method=getGeofenceToGeofenceTripSummary")
    suspend fun getGeofenceToGeofenceTripSummary(@Body body: o_2): ApiResponse<ArrayList<GeofenceToGeofenceSummery>>

    @POST("mobileservice?method=getTemperatureWidgetData")
    suspend fun getTemperatureWidgetData(
        @Body jsonPayload: o_2
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getCitizienAnnouncementDropDown")
    suspend fun getCitizenAnnouncementDropDown(
        @Body jsonPayload: o_2
    ): ApiResponse<ArrayList<CitizenAnnouncementItemNew>>

    /**
     * company_id and branch_id each take a single string, so a selection of several ids must
     * already be joined by the caller in whatever form the server expects.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationSummaryReport")
    fun getVehicleOnRentVehicleUtilizationSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String?,
        @Field("to_date_time") toDate: String?,
        @Field("company_id") companyIdList: String?,
        @Field("branch_id") branchIdList: String?,
        @Field("vehicle_model_id") vehicleModelId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int
    ): e_2<ApiResponse<VehicleUtilizationItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceType")
    fun getDeviceType(
        @Field("company_id") companyId: String?
    ): e_2<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * All strings here are non-null, so every key is always sent. Pass an empty string to send a
     * blank value, because null is not accepted at compile time.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertReport")
    suspend fun getDriverAlertReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicelId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DriverAlertSummaryModel>?>


  @POST("mobileservice?method=getObjectTireReport")
    suspend fun getObjectTireReport(@Body body: o_2): ApiResponse<ArrayList<VehicleTireAllocationTireSummaryModel>>


  @POST("mobileservice?method=getSWMAllJobData")
    fun getSWMAllJobData(@Body body: o_2): e_2<ApiResponse<JobLiveTrackingItems>>

    /**
     * The device credentials travel as ordinary form fields. The result type is Any, so the caller
     * must not rely on a particular payload shape.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendSMSCommandToDevice")
    fun sendSMSCommandToDevice(
        @Field("gps_device_model_id") gpsDeviceModelId: String,
        @Field("admin_id") adminId: String,
        @Field("reseller_id") resellerId: String,
        @Field("company_id") companyId: String,
        @Field("apn") apn: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("sim_number") simNumber: String
    ): e_2<ApiResponse<Any>>

    @POST("mobileservice?method=sendCommand")
    fun sendCommand(@Body body: o_2): e_2<ApiResponse<o_2>>

    @POST("mobileservice?method=getExpenseSubTypeDetail")
    suspend fun getExpenseSubTypeDetail(
        @Body jsonPayload: o_2
    ): ApiResponse<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>

    @POST("mobileservice?method=getViolationLogWidgetData")
    suspend fun getViolationLogWidgetData(@Body jsonPayload: o_2): ApiResponse<ObjectModeBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentDetailReport")
    fun getVehicleOnRentDetailReport(
       @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("company_id") companyId: Int,
        @Field("from_date_time") fromDate: String?,
        @Field("to_date_time") toDate: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int
    ): e_2<ApiResponse<RentDetailItem>>

    /**
     * fromtime and totime are Long and are sent as plain numbers. The unit is whatever the caller
     * supplies, since nothing here converts it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String?,
        @Field("fromtime") fromTime: Long,
        @Field("totime") toTime: Long,
        @Field("channelid") channelId: String?,
        @Field("ip_device_media_service") ipDeviceMediaService: String?,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imeiNo: Long,
        @Field("UserId") userId: Int
    ): e_2<ApiResponse<o_2>>

    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOISummaryData")
    suspend fun getTrakzeePOISummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("PoiTypeId") poiTypeId: Int,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<POISummaryItem>>


    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataSummaryReport")
    suspend fun getAnalogDataSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AnalogDataSummaryItem>?>

    /**
     * In a multipart request, each Int, Long and Double part is turned into a body by the
     * configured converter, not by the text conversion used for form fields. The Strings are
     * passed as RequestBody so their content type stays under the caller's control. A null
     * image_name, path or file leaves that part out, which lets an expense be saved without an
     * attachment. The unnamed file part needs a MultipartBody.Part that already carries its own
     * name and filename.
     */
    @Multipart
    @POST("mobileservice?method=expense")
    suspend fun saveExpense(
        @Part("user_id") user_id: Int,
        @Part("project_id") project_id: Int,
        @Part("mode") mode: Int,
        @Part("company_id") company_id: RequestBody,
        @Part("branch_id") branch_id: RequestBody,
        @Part("vehicle_id") vehicle_id: RequestBody,
        @Part("category_id") category_id: Int,
        @Part("type_id") type_id: Int,
        @Part("sub_type_id") sub_type_id: Int,
        @Part("sub_type_name") sub_type_name: RequestBody,
        @Part("amount") amount: Double,
        @Part("description") description: RequestBody,
        @Part("from_date") from_date: Long,
        @Part("to_date") to_date: Long,
        @Part("engine_hour") engine_hour: Int,
        @Part("odometer") odometer: Double,
        @Part("filled_liter") filled_liter: Double,
        @Part("expense_id") expense_id: Int,
        @Part("reference_no") reference_no: RequestBody,
        @Part("fuel_source_id") fuel_source_id: Int,
        @Part("fuel_source_name") fuel_source_name: RequestBody,
        @Part("fuel_type_id") fuel_type_id: Int,
        @Part("location") location: RequestBody,
        @Part("image_name") image_name: RequestBody?,
        @Part("path") path: RequestBody?,
        @Part file: MultipartBody.Part?,
    ): ApiResponse<ExpenseOverViewItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getMobiGpsImeiNo")
    suspend fun getMobiGpsImeiNo(
        @Field("UserId") userId: Int
    ): ApiResponse<o_2>

 @POST("mobileservice?method=getDataFrequencyWidgetData")
    suspend fun getDataFrequencyWidgetData(
        @Body jsonPayload: o_2
    ): ApiResponse<ObjectModeBean>
  @POST("mobileservice?method=getTooltipOptions")
    suspend fun getTooltipOptions(
        @Body jsonPayload: o_2
    ): ApiResponse<SingleVehicleOptionItem>

    /**
     * CompanyId may be null and is then left out, while BranchId is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    fun getVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") CompanyIdList: String?,
        @Field("BranchId") branchId: String
    ): e_2<ApiResponse<ArrayList<VehicleItems>>>

    @POST("mobileservice?method=getUserBranch")
    suspend fun getUserBranch(
        @Body jsonPayload: o_2
    ): ApiResponse<ArrayList<FilterItem>>

 @POST("mobileservice?method=addEditMaintenance")
    fun addEditMaintenance(@Body body: o_2): e_2<ApiResponse<o_2>>


  @POST("mobileservice?method=getDriverData")
    suspend fun getDriverData(
        @Body jsonPayload: o_2
    ): ApiResponse<DriverFilterItem>

    @POST("mobileservice?method=getBillingAmount")
     suspend fun getBillingAmount(
        @Body jsonPayload: o_2
    ): ApiResponse<o_2>

  @POST("mobileservice?method=getFleetBatteryStatus")
    suspend fun getFleetBatteryStatus(@Body jsonPayload: o_2): ApiResponse<WidgetBean>

    /**
     * Every value, including numeric ids and the mode, is sent as a String. Only Action and
     * SubAction may be null, and they are the only keys that can be missing from the request. The
     * return wrapper differs from the other non-suspend calls.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addNewGeofenceData")
    fun addNewGeofenceData(
        @Field("UserId") userId: Int,
        @Field("GeofenceName") geofenceName: String,
        @Field("Description") description: String,
        @Field("Tolerance") tolerance: String,
        @Field("GeofencePoint") geofencePoint: String,
        @Field("GeofenceType") geofenceType: String,
        @Field("Region") region: String,
        @Field("GeofenceID") geofenceId: String,
        @Field("CompanyId") companyId: String,
        @Field("Mode") mode: String,
        @Field("geofence_color_code") geofenceColorCode: String,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("geofence_category_id") geofenceCategoryId: String
    ): j_2<ApiResponse<Any>>

    @POST("mobileservice?method=getExpireVehicleData")
    suspend fun getExpireVehicleData(@Body jsonPayload: o_2): ApiResponse<ArrayList<ExpireVehicleItem?>?>

  @POST("mobileservice?method=getTrakzeeJobList")
    suspend fun getTrakzeeJobList(@Body body: o_2): ApiResponse<ArrayList<JobFilterItem>>

    /**
     * The trailing comma after the last parameter is legal Kotlin and adds no field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleKycData")
    fun getVehicleKycData(
        @Field("user_id") userId: Int,
        @Field("ProjectId") projectId: Int,
        @Field("vehicle_id") vehicleId: Int,
    ): e_2<ApiResponse<KYCDetailItem>>

    /**
     * This is the only declaration that returns ReportResponse instead of ApiResponse, so its
     * result must be read through that type.
     */
    @POST("mobileservice?method=getEVParameterReport")
    suspend fun getEVParameterReport(
        @Body jsonPayload: o_2
    ): ReportResponse<ArrayList<EVParameterSummaryItem>>

    @POST("mobileservice?method=getWebVsMobileUsersWidgetData")
    suspend fun getWebVsMobileUsersWidgetData(
        @Body jsonPayload: o_2
    ): ApiResponse<ObjectModeBean>

 /**
  * The whole announcement travels in one part named data, whose content and type are set entirely
  * by the RequestBody the caller builds. The suffix 2 belongs to the Kotlin name only, because the
  * server method is setAnnouncementData.
  */
 @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData2(@Part("data") data: RequestBody): ApiResponse<ArrayList<AnnouncementOverViewItem>>

  @POST("mobileservice?method=getPaymentDetailReport")
    suspend fun getPaymentDetailReport(@Body body: o_2): ApiResponse<ArrayList<PaymentHistoryItem>>

 @POST("mobileservice?method=getTrackingWidgets")
    suspend fun getTrackingWidgets(@Body body: o_2): ApiResponse<TooltipBean>

    /**
     * vehicle_id is a single Int here, unlike the summary reports that take a String of vehicles.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getZallaVioDetailReport")
    suspend fun getZallaVioDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicelId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<ZallaVioDetailItem>?>

    @POST("mobileservice?method=getMaintenanceHistory")
    suspend fun getMaintenanceHistory(@Body jsonPayload: o_2): ApiResponse<ArrayList<MaintenanceHistoryItem>>


  @POST("mobileservice?method=getVehicleWithMoreAlertsWidgetData")
    suspend fun getVehicleWithMoreAlertsWidgetData(@Body jsonPayload: o_2): ApiResponse<WidgetBean>

 @POST("mobileservice?method=getSWMLiveTrackingJobData")
    suspend fun getSWMLiveTrackingJobData(@Body body: o_2): ApiResponse<JobDetailItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getRagScoreReport")
    suspend fun getRagScoreReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("company_id") companyIdList: String,
        @Field("branch_id") branchIdList: String,
        @Field("RagScoreConsiderFor") RagScoreConsiderFor: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<RagScoreItem>?>

    /**
     * The payload type is nullable, so a successful response may carry no data.
     */
    @POST("mobileservice?method=deleteUserData")
    suspend fun deleteUserData(@Body body: o_2): ApiResponse<o_2?>

   @POST("mobileservice?method=getUserCompany")
     suspend fun getUserCompany(
        @Body jsonPayload: o_2
    ): ApiResponse<ArrayList<DefaultItem>>

 /**
  * The suffix 3 belongs to the Kotlin name only. The server method is getBatteryTemperatureReport.
  */
 @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureReport3(@Body body: o_2): ApiResponse<ArrayList<BatteryGraphModel>>

  /**
   * EntityId is a String here but an Int in the other reports. Either way it goes out as text, so
   * the request is the same for the same number.
   */
  @FormUrlEncoded
    @POST("mobileservice?method=getPOISummary")
    suspend fun getPoiSummary(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyIdList: String,
        @Field("branch_id") branchIdList: String,
        @Field("PoiType") poiType: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String,
    ): ApiResponse<ArrayList<POIItem>?>

 @POST("mobileservice?method=getOverSpeedWidgetData")
    suspend fun getOverSpeedWidgetData(
        @Body jsonPayload: o_2
    ): ApiResponse<WidgetBean>
}
