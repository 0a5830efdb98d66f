package app.api;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import lb.e_2;
import lb.j_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import welratec.trakzee.models.ZallaVioSummaryItem;
import welratec.trakzee.models.AddressWiseDetailItem;
import welratec.trakzee.models.AlternateVoltageDetailModel;
import welratec.trakzee.models.BatteryTemperatureSummaryItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.DayWiseWorkHourItem;
import welratec.trakzee.models.ElockBatteryStatusBean;
import welratec.trakzee.models.ElockStatusItem;
import welratec.trakzee.models.ExpenseSummaryItem;
import welratec.trakzee.models.FuelDrainGraphModel;
import welratec.trakzee.models.FuelEventDetailItem;
import welratec.trakzee.models.FuelSensorDropDownItem;
import welratec.trakzee.models.FuelStatusItem;
import welratec.trakzee.models.FuelUsageSummaryItem;
import welratec.trakzee.models.InactiveDetailItem;
import welratec.trakzee.models.JobStatusItem;
import welratec.trakzee.models.JobWithMostMissedPointsItem;
import welratec.trakzee.models.MaintenanceModeItem;
import welratec.trakzee.models.ObjectDetailItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.ParkingObjectBean;
import welratec.trakzee.models.PoiFindNearByItem;
import welratec.trakzee.models.RPMDetailSummaryItem;
import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.models.ReminderTypeItem;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SMSEmailDetailModel;
import welratec.trakzee.models.SMSEmailSummayModel;
import welratec.trakzee.models.ScheduleCommandHistoryItem;
import welratec.trakzee.models.ScheduleCommandItem;
import welratec.trakzee.models.SendCommandSummaryItem;
import welratec.trakzee.models.SignUpItem;
import welratec.trakzee.models.SpeedVsDistanceItem;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.models.SubAccountModel;
import welratec.trakzee.models.TodaysJobDetailItem;
import welratec.trakzee.models.TodaysJobSummaryItem;
import welratec.trakzee.models.TravelAndStopSummaryItem;
import welratec.trakzee.models.TripEVDetailItem;
import welratec.trakzee.models.TripWisePlaybackItem;
import welratec.trakzee.models.VehicleHaltAreaWidgetBean;
import welratec.trakzee.models.VehicleRentItem;
import welratec.trakzee.models.ViolationSummaryItem;
import welratec.trakzee.models.VorDashboardAndVehicleModel;
import welratec.trakzee.models.WidgetBean;
import vehicleonrent.VehicleOnRentOverview;
import y7.o_2;

/*
 * Retrofit interface for the `mobileservice?method=…` endpoint family.
 */
public interface MobileServiceApi {

    /**
     * The trailing Continuation makes Retrofit treat this as a Kotlin suspend function. The
     * declared Object return is the suspend marker, and the real result arrives as the ApiResponse
     * typed in the Continuation. The Continuation must stay the last parameter, or Retrofit will
     * not recognise the suspend form. Field keys here use lower camel case ("userId", "fromDate"),
     * which differs from the "UserId"/"FromDate" and "user_id" spellings used by other reports, so
     * copy keys per endpoint instead of from a neighbour.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelSummary")
    Object getTravelSummary(@Field("userId") int userId,
                            @Field("fromDate") String fromDate,
                            @Field("toDate") String toDate,
                            @Field("vehicleId") String vehicleId,
                            @Field("Action") String action,
                            @Field("SubAction") String subAction,
                            @Field("ScreenId") String screenId,
                            @Field("ScreenType") String screenType,
                            @Field("EntityId") int entityId,
                            Continuation<? super ApiResponse<ArrayList<TravelAndStopSummaryItem>>> continuation);

    /**
     * Same field set and key spelling as getTravelSummary. Only the method in the query string and
     * the item type differ.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageSummary")
    Object getStopPageSummary(@Field("userId") int userId,
                              @Field("fromDate") String fromDate,
                              @Field("toDate") String toDate,
                              @Field("vehicleId") String vehicleId,
                              @Field("Action") String action,
                              @Field("SubAction") String subAction,
                              @Field("ScreenId") String screenId,
                              @Field("ScreenType") String screenType,
                              @Field("EntityId") int entityId,
                              Continuation<? super ApiResponse<ArrayList<StopSummaryItem>>> continuation);

    /**
     * The method selector sits in the query string of the relative path. Retrofit resolves it
     * against the base URL, so every call in this interface posts to the same mobileservice
     * resource and the server dispatches on method. A typo in the method value still reaches the
     * server as a valid request.
     */
    @POST("mobileservice?method=getSWMVehicleHaltArea")
    Object getSwmVehicleHaltArea(@Body o_2 body,
                                 Continuation<? super ApiResponse<VehicleHaltAreaWidgetBean>> continuation);

    /**
     * The JSON body is built by the caller as o_2. The request shape lives there, not in this
     * signature.
     */
    @POST("mobileservice?method=getSWMCheckpointStatus")
    Object getSwmCheckpointStatus(@Body o_2 body,
                                  Continuation<? super ApiResponse<ArrayList<TodaysJobDetailItem>>> continuation);

    @POST("mobileservice?method=getSWMVehicleJobDetailSummary")
    Object getSwmVehicleJobDetailSummary(@Body o_2 body,
                                         Continuation<? super ApiResponse<ArrayList<ObjectDetailItem>>> continuation);

    @POST("mobileservice?method=getDaywiseWorkHourReport")
    Object getDaywiseWorkHourReport(@Body o_2 body,
                                    Continuation<? super ApiResponse<ArrayList<DayWiseWorkHourItem>>> continuation);

    @POST("mobileservice?method=getFaultyBattery")
    Object getFaultyBattery(@Body o_2 body,
                            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getBatteryHealth")
    Object getBatteryHealth(@Body o_2 body,
                            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getStayAwayZoneWidgetData")
    Object getStayAwayZoneWidgetData(@Body o_2 body,
                                     Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getLoadInTransitWidgetData")
    Object getLoadInTransitWidgetData(@Body o_2 body,
                                      Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getFuelVsDistanceWidgetData")
    Object getFuelVsDistanceWidgetData(@Body o_2 body,
                                       Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getRPMDetailSummaryReport")
    Object getRpmDetailSummaryReport(@Body o_2 body,
                                     Continuation<? super ApiResponse<ArrayList<RPMDetailSummaryItem>>> continuation);

    /**
     * Decoded as ObjectModeBean instead of WidgetBean.
     */
    @POST("mobileservice?method=getSMSLogWidgetData")
    Object getSmsLogWidgetData(@Body o_2 body,
                               Continuation<? super ApiResponse<ObjectModeBean>> continuation);

    /**
     * This one is decoded as ApiListResponse, not ApiResponse. Swapping the wrapper type makes the
     * body be read with a different shape.
     */
    @POST("mobileservice?method=getTrakzeeJobStatusSummaryReport")
    Object getTrakzeeJobStatusSummaryReport(@Body o_2 body,
                                            Continuation<? super ApiListResponse<ArrayList<TodaysJobSummaryItem>>> continuation);

    /**
     * This call and getSmartWasteTodayJobMostAlert share the JobWithMostMissedPointsItem response
     * type.
     */
    @POST("mobileservice?method=getSmartWasteTodayJobMissedPoint")
    Object getSmartWasteTodayJobMissedPoint(@Body o_2 body,
                                            Continuation<? super ApiResponse<JobWithMostMissedPointsItem>> continuation);

    @POST("mobileservice?method=getSmartWasteTodayJobMostAlert")
    Object getSmartWasteTodayJobMostAlert(@Body o_2 body,
                                          Continuation<? super ApiResponse<JobWithMostMissedPointsItem>> continuation);

    /**
     * The method name "expenseReport" breaks the get prefix used by the others. It must match the
     * server exactly.
     */
    @POST("mobileservice?method=expenseReport")
    Object getExpenseReport(@Body o_2 body,
                            Continuation<? super ApiResponse<ArrayList<ExpenseSummaryItem>>> continuation);

    @POST("mobileservice?method=getMiniReminderType")
    Object getMiniReminderType(@Body o_2 body,
                               Continuation<? super ApiResponse<ArrayList<ReminderTypeItem>>> continuation);

    @POST("mobileservice?method=getMiniReminder")
    Object getMiniReminder(@Body o_2 body,
                           Continuation<? super ApiResponse<ArrayList<ReminderOverviewItem>>> continuation);

    /**
     * Sends the announcement as multipart: a "data" part plus a file part.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    Object setAnnouncementData(@Part("data") RequestBody jsonString,
                               @Part MultipartBody.Part bitmap,
                               Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Not a suspend call. It returns e_2 directly, so no Continuation parameter appears, and the
     * declared return type decides how Retrofit adapts the call.
     */
    @POST("mobileservice?method=getMaintenanceMode")
    e_2<ApiResponse<ArrayList<MaintenanceModeItem>>> getMaintenanceMode(@Body o_2 body);

    /**
     * Uses snake_case keys "user_id", "company_id" and "device_type_id" next to the PascalCase
     * audit fields "Action", "SubAction", "ScreenId", "ScreenType" and "EntityId". Both styles are
     * sent in the same form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getOverviewData")
    e_2<ApiResponse<ArrayList<ScheduleCommandItem>>> getOverviewData(@Field("user_id") int userId,
                            @Field("company_id") String companyId,
                            @Field("device_type_id") String deviceType,
                            @Field("Action") String action,
                            @Field("SubAction") String subAction,
                            @Field("ScreenId") String screenId,
                            @Field("ScreenType") String screenType,
                            @Field("EntityId") int entityId);

    /**
     * Dates go as strings under "from_date" and "to_date". Their format is whatever the caller
     * passes, since nothing here formats them.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleHistoryData")
    e_2<ApiResponse<ArrayList<ScheduleCommandHistoryItem>>> getScheduleHistoryData(@Field("user_id") int userId,
                                      @Field("schedule_command_id") int scheduleCommandId,
                                      @Field("from_date") String fromDate,
                                      @Field("to_date") String toDate);

    /**
     * Also wrapped in ApiListResponse, like getTrakzeeJobStatusSummaryReport.
     */
    @POST("mobileservice?method=getSendCommandData")
    Object getSendCommandData(@Body o_2 body,
                              Continuation<? super ApiListResponse<ArrayList<SendCommandSummaryItem>>> continuation);

    /**
     * Shares the addPOIData endpoint with addPoiDetails but sends only Mode, PoiId and the audit
     * fields. Changing the path of one without the other splits two calls that go to the same
     * server method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    j_2<ApiResponse<Object>> addPoiData(@Field("Mode") String mode,
                                        @Field("PoiId") String poiId,
                                        @Field("EntityId") String entityId,
                                        @Field("Action") String action,
                                        @Field("ScreenId") String screenId,
                                        @Field("ScreenType") String screenType,
                                        @Field("SubAction") String subAction);

    /**
     * Same endpoint as addPoiData, but this one sends the full place record. Form field names are
     * case-sensitive, so a server that tells the two calls apart by which fields are present
     * depends on these exact names: "CompanyId", "PoiTypeId", "PlaceName" and the rest.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    j_2<ApiResponse<Object>> addPoiDetails(@Field("CompanyId") String companyId,
                                           @Field("PoiTypeId") String poiTypeId,
                                           @Field("PlaceName") String placeName,
                                           @Field("Description") String description,
                                           @Field("Latitude") String latitude,
                                           @Field("Longitude") String longitude,
                                           @Field("Tolerance") String tolerance,
                                           @Field("Mode") String mode,
                                           @Field("PoiId") String poiId,
                                           @Field("Action") String action,
                                           @Field("EntityId") String entityId,
                                           @Field("ScreenId") String screenId,
                                           @Field("ScreenType") String screenType,
                                           @Field("SubAction") String subAction);

    @POST("mobileservice?method=getPOICategory")
    e_2<ApiResponse<ArrayList<PoiFindNearByItem>>> getPoiCategory(@Body o_2 body);

    /**
     * The response payload is o_2 itself rather than a model class, so the caller reads fields out
     * of it.
     */
    @POST("mobileservice?method=isVehicleInMaintenance")
    e_2<ApiResponse<o_2>> isVehicleInMaintenance(@Body o_2 body);

    /**
     * The body parameter is named jsonString, but it is sent as o_2 through the body converter,
     * not as a raw string.
     */
    @POST("mobileservice?method=setParking")
    e_2<ApiResponse<o_2>> setParking(@Body o_2 jsonString);

    /**
     * AdminId is sent as a String while UserId is an int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    Object getResellers(@Field("UserId") int userId,
                        @Field("AdminId") String adminId,
                        Continuation<? super ApiResponse<ArrayList<ResellerItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getParkingMapObjectData")
    e_2<ApiResponse<ArrayList<ParkingObjectBean>>> getParkingMapObjectData(
            @Field("UserId") int userId,
            @Field("fcm_key") String fcmKey,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") Integer entityId);

    /** Plain GET on a full URL given by the caller. */
    @GET
    e_2<o_2> fetchByUrl(@Url String uri);

    /**
     * calculate_for_invoice is form-encoded as the literal text "true" or "false". duration goes
     * as a decimal int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    e_2<ApiResponse<VehicleRentItem>> getChargesOfRent(@Field("UserId") int userId,
                                @Field("vehicle_id") String vehicleId,
                                @Field("type") String type,
                                @Field("calculate_for_invoice") boolean calculateForInvoice,
                               @Field("duration") int duration);

    /**
     * Both times are sent as decimal longs, not as date strings as in the report calls. A caller
     * must pass the same numeric unit the server expects, since nothing here converts it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    e_2<ApiResponse<TripWisePlaybackItem>> getReplay(@Field("user_id") int userId,
                                  @Field("vehicle_id") int vehicleId,
                                  @Field("project_id") int projectId,
                                  @Field("from_date_time") long fromDateTime,
                                  @Field("to_date_time") long toDateTime,
                                  @Field("advance_tracking") String advanceTracking);

    /**
     * EntityId is a String here, whereas most report calls send it as an int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=LiveTrackingOnVehicleOnRent")
    e_2<ApiResponse<VorDashboardAndVehicleModel>> getLiveTrackingOnVehicleOnRent(
            @Field("UserId") int userId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") String entityId);

    /**
     * request_id and UserId are both sent as decimal ints.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVideoHistoryFileList")
    e_2<ApiResponse<o_2>> getVideoHistoryFileList(@Field("request_id") int requestId,
                                       @Field("UserId") int userId);

    /**
     * Unlike its neighbours this returns a plain Retrofit Call, so nothing runs until the caller
     * invokes execute() or enqueue(). Parameter names here must match the server's mixed casing
     * exactly: "UserId" but "vehicleId", "fromDate" and "toDate".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPlayBackDataFlion")
    Call<PlaybackData> getPlayBackDataFlion(@Field("UserId") int userId,@Field("vehicleId") int vehicleId,@Field("fromDate") String fromDate,@Field("toDate") String toDate);

    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    e_2<ApiResponse<ArrayList<CompanyDataItem>>> getCompanyRights(@Field("UserId") int userId);

    /**
     * Keys switch to "FromDate", "ToDate" and "VehicleId" here, unlike "fromDate" in
     * getTravelSummary.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSpeedvsDistanceReport")
    Object getSpeedVsDistanceReport(@Field("UserId") int userId,
                              @Field("FromDate") String fromDate,
                              @Field("ToDate") String toDate,
                              @Field("VehicleId") String vehId,
                              @Field("Action") String action,
                              @Field("SubAction") String subAction,
                                    @Field("ScreenId") String screenId,
                                    @Field("ScreenType") String screenType,
                                    @Field("EntityId") int entityId,
                              Continuation<? super ApiResponse<ArrayList<SpeedVsDistanceItem>>> continuation);

    /**
     * company_id and location_id are both strings and carry no audit fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubUser")
    Object getSubUser(@Field("company_id") String companyId,
                      @Field("location_id") String locationId,
                      Continuation<? super ApiResponse<ArrayList<SubAccountModel>>> continuation);

    /**
     * Shares the PascalCase date keys of getSpeedVsDistanceReport but returns e_2 instead of
     * suspending.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageSummaryReport")
    e_2<ApiResponse<ArrayList<FuelUsageSummaryItem>>> getFuelUsageSummaryReport(@Field("UserId") int userId,
                                      @Field("FromDate") String fromDate,
                                      @Field("ToDate") String toDate,
                                      @Field("VehicleId") String vehId,
                                      @Field("Action") String action,
                                      @Field("SubAction") String subAction,
                                      @Field("ScreenId") String screenId,
                                      @Field("ScreenType") String screenType,
                                      @Field("EntityId") int entityId);

    /**
     * Same field set as getFuelUsageSummaryReport. Only the method and the item type differ.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelStatusReport")
    e_2<ApiResponse<ArrayList<FuelStatusItem>>> getFuelStatusReport(@Field("UserId") int userId,
                                      @Field("FromDate") String fromDate,
                                      @Field("ToDate") String toDate,
                                      @Field("VehicleId") String vehId,
                                      @Field("Action") String action,
                                      @Field("SubAction") String subAction,
                                     @Field("ScreenId") String screenId,
                                     @Field("ScreenType") String screenType,
                                     @Field("EntityId") int entityId);

    /**
     * Returns a single FuelSensorDropDownItem, not a list.
     */
    @POST("mobileservice?method=getSensorDetailData")
    Object getSensorDetailData(@Body o_2 body,
                                 Continuation<? super ApiResponse<FuelSensorDropDownItem>> continuation);

    @POST("mobileservice?method=getFuelLevelChartData")
    Object getFuelLevelChartData(@Body o_2 body,
                                 Continuation<? super ApiResponse<FuelDrainGraphModel>> continuation);

    /**
     * vehicle_id is a String here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailReport")
    e_2<ApiResponse<ArrayList<FuelEventDetailItem>>> getFuelEventDetailReport(@Field("user_id") int userId,
                                            @Field("vehicle_id") String vehicleId,
                                            @Field("from_date") String fromDate,
                                            @Field("to_date") String toDate,
                                            @Field("Action") String action,
                                            @Field("ScreenId") String screenId,
                                            @Field("ScreenType") String screenType,
                                            @Field("SubAction") String subAction,
                                            @Field("EntityId") int entityId);

    /**
     * vehicle_id is an int here, whereas getSmsMailSummaryReport sends it as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsEmailDetailReport")
    Object getSmsEmailDetailReport(@Field("user_id") int userId,
                          @Field("vehicle_id") int vehicleId,
                          @Field("from_date") String fromDate,
                          @Field("to_date") String toDate,
                          @Field("Action") String action,
                          @Field("SubAction") String subAction,
                          @Field("ScreenId") String screenId,
                          @Field("ScreenType") String screenType,
                          @Field("EntityId") int entityId,
                          Continuation<? super ApiResponse<ArrayList<SMSEmailDetailModel>>> continuation);

    /**
     * vehicle_id is a String, so a list or an empty value can be passed as text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsMailSummaryReport")
    Object getSmsMailSummaryReport(@Field("user_id") int userId,
                                 @Field("from_date") String fromDate,
                                 @Field("to_date") String toDate,
                                 @Field("vehicle_id") String vehicle_id,
                                 @Field("Action") String action,
                                 @Field("SubAction") String subAction,
                                 @Field("ScreenId") String screenId,
                                 @Field("ScreenType") String screenType,
                                 @Field("EntityId") int entityId,
                                 Continuation<? super ApiResponse<ArrayList<SMSEmailSummayModel>>> continuation);

    @POST("mobileservice?method=getElockViolationSummary")
    Object getElockViolationSummary(@Body o_2 body,
                              Continuation<? super ApiResponse<ArrayList<ViolationSummaryItem>>> continuation);

    /**
     * The IMEI is a long because such numbers can run past the int range. For example, a 15-digit
     * value like 350000000000000 would overflow an int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    Object checkInventoryImeiAvailability(@Field("imei_no") long imeiNo,
                                            @Field("subreseller_id") String subresellerId,
                                      Continuation<? super ApiResponse<SignUpItem>> continuation);

    /**
     * Uses snake_case date keys with PascalCase audit fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getZallaVioSummaryReport")
    Object getZallaVioSummaryReport(@Field("user_id") int userId,
                              @Field("from_date") String fromDate,
                              @Field("to_date") String toDate,
                              @Field("vehicle_id") String vehicle_id,
                              @Field("Action") String action,
                              @Field("SubAction") String subAction,
                              @Field("ScreenId") String screenId,
                              @Field("ScreenType") String screenType,
                              @Field("EntityId") int entityId,
                              Continuation<? super ApiResponse<ArrayList<ZallaVioSummaryItem>>> continuation);

    /**
     * Adds redirect_screen_id and call_from to the usual report fields. The response is a single
     * model, not a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    e_2<ApiResponse<AlternateVoltageDetailModel>> getEngineTemperatureDetailReport(@Field("user_id") int userId,
                                                @Field("from_date") String fromDate,
                                                @Field("to_date") String toDate,
                                                @Field("vehicle_id") String vehicle_id,
                                                @Field("redirect_screen_id") String redirectScreenId,
                                                @Field("call_from") String callFrom,
                                                @Field("Action") String action,
                                                @Field("SubAction") String subAction,
                                                @Field("ScreenId") String screenId,
                                                @Field("ScreenType") String screenType,
                                                @Field("EntityId") int entityId);

    /**
     * Uses camelCase "userId" and "vehicleId" like getTravelSummary, but vehicleId is an int here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveDetailData")
    Object getInactiveDetailData(@Field("userId") int userId,
                              @Field("vehicleId") int vehicle_id,
                              @Field("fromDate") String fromDate,
                              @Field("toDate") String toDate,
                              @Field("Action") String action,
                              @Field("ScreenId") String screenId,
                              @Field("ScreenType") String screenType,
                              @Field("SubAction") String subAction,
                              @Field("EntityId") int entityId,
                              Continuation<? super ApiResponse<ArrayList<InactiveDetailItem>>> continuation);

    @POST("mobileservice?method=getBatteryTemperatureReport")
    Object getBatteryTemperatureReport(@Body o_2 body,
                                 Continuation<? super ApiResponse<ArrayList<BatteryTemperatureSummaryItem>>> continuation);

    @POST("mobileservice?method=getElockBatteryStatus")
    Object getElockBatteryStatus(@Body o_2 body,
                                 Continuation<? super ApiResponse<ElockBatteryStatusBean>> continuation);

    @POST("mobileservice?method=getBatteryTripReport")
    Object getBatteryTripReport(@Body o_2 body,
                                 Continuation<? super ApiResponse<ArrayList<TripEVDetailItem>>> continuation);

    @POST("mobileservice?method=getElockStatusSummary")
    Object getElockStatusSummary(@Body o_2 body,
                                Continuation<? super ApiResponse<ArrayList<ElockStatusItem>>> continuation);

    @POST("mobileservice?method=getAddressWiseDetail")
    Object getAddressWiseDetail(@Body o_2 body,
                                 Continuation<? super ApiResponse<ArrayList<AddressWiseDetailItem>>> continuation);

    /**
     * Keys are "from_date_time" and "to_date_time", yet the values are strings, unlike the longs
     * in getReplay.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentOverViewReport")
    e_2<ApiResponse<VehicleOnRentOverview>> getVehicleOnRentOverviewReport(@Field("user_id") int userId,
                                      @Field("from_date_time") String fromDate,
                                      @Field("to_date_time") String toDate,
                                      @Field("company_id") String companyId,
                                      @Field("Action") String action,
                                      @Field("ScreenId") String screenId,
                                      @Field("ScreenType") String screenType,
                                      @Field("SubAction") String subAction,
                                      @Field("EntityId") int entityId);

    /**
     * imei_no is a long for the same range reason as checkInventoryImeiAvailability. user_id and
     * project_id stay int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    e_2<ApiResponse<o_2>> getClassifyTripStatus(
            @Field("imei_no") long imeiNo,
            @Field("user_id") int userId,
            @Field("project_id") int projectId
    );

    /** Job status fetched from a full URL given by the caller. */
    @GET
    Object getJobStatusSummaryReport(@Url String url,
                                    Continuation<? super ApiResponse<JobStatusItem>> continuation);
}
