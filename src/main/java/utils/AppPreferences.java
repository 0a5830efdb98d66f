package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import prefs.MapProvider;

/**
 * The app's saved settings and session, kept in one SharedPreferences file. The server URL is the
 * base URL of every API call; clearSession forgets the signed-in user, clearData everything.
 */
public final class AppPreferences {
    public static final Companion Companion = new Companion(null);
    private static final String DEFAULT_SERVER_URL = "https://vts24.vendor.example/";
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // The application asks for its settings before it has an application context of its own.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        if (!prefs.contains("imei_number")) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            prefs.edit().putString("imei_number", id != null ? id : "").apply();
        }
    }

    public String getLanguage() {
        return prefs.getString("language", "en");
    }

    public String getTimeZone() {
        return prefs.getString("time_zone", java.util.TimeZone.getDefault().getID());
    }

    public boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    public MapProvider getMapProvider() {
        return MapProvider.valueOf(prefs.getString("map_provider", MapProvider.MAP_PROVIDER_GOOGLE.name()));
    }

    public String getScreenRights() {
        return prefs.getString("screen_rights", "[]");
    }

    public int getAppType() {
        return prefs.getInt("app_type", 0);
    }

    public int getServerType() {
        return prefs.getInt("server_type", 0);
    }

    public String getServerUrl() {
        return prefs.getString("server_url", DEFAULT_SERVER_URL);
    }

    public void setServerUrl(String url) {
        prefs.edit().putString("server_url", url).apply();
    }

    public String getServerName() {
        return prefs.getString("server_name", "");
    }

    public String getServerIp() {
        return prefs.getString("server_ip", "");
    }

    public void setServerIp(String ip) {
        prefs.edit().putString("server_ip", ip).apply();
    }

    public int getServerIndex() {
        return prefs.getInt("server_index", 0);
    }

    public void setServerIndex(int index) {
        prefs.edit().putInt("server_index", index).apply();
    }

    public boolean isServerConfigured() {
        return prefs.getBoolean("server_configured", false);
    }

    /**
     * Keeps the server that a server-name lookup returned; later calls go to its URL.
     */
    public void saveServer(String key, String serverName, String ipAddress, String serverUrl) {
        prefs.edit().putString("server_key", key).putString("server_name", serverName)
                .putString("server_ip", ipAddress).putString("server_url", serverUrl)
                .putBoolean("server_configured", true).apply();
    }

    public String getImeiNumber() {
        return prefs.getString("imei_number", "");
    }

    public int getProjectId() {
        return prefs.getInt("project_id", 0);
    }

    public void setProjectId(int projectId) {
        prefs.edit().putInt("project_id", projectId).apply();
    }

    public int getCompanyId() {
        return prefs.getInt("company_id", 0);
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    /** How the account pays: 1 post-paid, 2 prepaid. */
    public int getPaymentType() {
        return prefs.getInt("payment_type", 0);
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("logged_in", false);
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public int getUserId() {
        return prefs.getInt("user_id", 0);
    }

    /** What the signed-in user is: 1 admin, 2 reseller, 3 company. */
    public int getUserType() {
        return prefs.getInt("user_type", 0);
    }

    /** Keeps what the server says of the signed-in user's account. */
    public void saveAccount(int userType, int paymentType, int companyId, String token) {
        prefs.edit().putInt("user_type", userType).putInt("payment_type", paymentType)
                .putInt("company_id", companyId).putString("token", token).apply();
    }

    public String getUserData() {
        return prefs.getString("user_data", "");
    }

    /**
     * Keeps the signed-in user: the typed credentials and what the server returned for them.
     */
    public void saveSession(String username, String password, int userId, int projectId, String userData) {
        prefs.edit().putBoolean("logged_in", true).putString("username", username)
                .putString("password", password).putInt("user_id", userId)
                .putInt("project_id", projectId).putString("user_data", userData).apply();
    }

    public String getWidgetRights() {
        return prefs.getString("widget_rights", "");
    }

    public void setWidgetRights(String json) {
        prefs.edit().putString("widget_rights", json).apply();
    }

    public void clearSession() {
        prefs.edit().remove("logged_in").remove("username").remove("password").remove("user_id")
                .remove("user_data").remove("widget_rights").remove("user_type").remove("payment_type")
                .remove("company_id").remove("token").apply();
    }

    /** Forgets the server that a lookup saved; the next start asks for one again. */
    public void clearServerData() {
        prefs.edit().remove("server_key").remove("server_name").remove("server_ip").remove("server_url")
                .remove("server_index").remove("server_configured").apply();
    }

    public void clearData() {
        String imei = getImeiNumber();
        prefs.edit().clear().putString("imei_number", imei).apply();
    }

    /** The pattern that dates are shown and typed in. */
    public String getDateFormat() {
        return prefs.getString("date_format", "dd-MM-yyyy");
    }

    /** The key the app's Google services (Places) are set up with. */
    public String getGoogleApiKey() {
        return prefs.getString("google_api_key", "");
    }

    /** The broker of the live feed: JSON with serverIp, serverPort, username and password. */
    public String getMqttInfoJson() {
        return prefs.getString("mqtt_info", "");
    }

    public boolean isMqttEnabled() {
        return prefs.getBoolean("mqtt_enabled", false);
    }

    /** The last error a report screen was told of; a report that loads clears it. */
    public void setErrorMessage(String message) {
        prefs.edit().putString("error_message", message).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppPreferences getInstance(Context context) {
            return new AppPreferences(context);
        }
    }

    /** The clock that times are shown in: "24 hour" or "12 hour". */
    public String getTimeFormat() {
        return prefs.getString("time_format", "24 hour");
    }

    // The map settings: vehicle labels, today's path and its arrows, and the map type (1 normal,
    // 2 satellite, 3 terrain, 4 hybrid).
    public boolean isShowLabel() {
        return prefs.getBoolean("show_label", true);
    }

    public void setShowLabel(boolean show) {
        prefs.edit().putBoolean("show_label", show).apply();
    }

    public boolean isShowTodayPath() {
        return prefs.getBoolean("show_today_path", false);
    }

    public void setShowTodayPath(boolean show) {
        prefs.edit().putBoolean("show_today_path", show).apply();
    }

    public boolean isShowTodayPathArrow() {
        return prefs.getBoolean("show_today_path_arrow", false);
    }

    public void setShowTodayPathArrow(boolean show) {
        prefs.edit().putBoolean("show_today_path_arrow", show).apply();
    }

    public int getMapType() {
        return prefs.getInt("map_type", 1);
    }

    public void setMapType(int mapType) {
        prefs.edit().putInt("map_type", mapType).apply();
    }

    /** The signed-in user's group, as the server names it. */
    public String getGroupName() {
        return prefs.getString("group_name", "");
    }

    /** The device's address that some reports send with their request. */
    public String getMacAddress() {
        return prefs.getString("mac_address", "");
    }

    /** The object document types the server configures (a JSON list of id and name). */
    public java.util.ArrayList<welratec.trakzee.models.DefaultItem> getDocumentTypes() {
        java.util.ArrayList<welratec.trakzee.models.DefaultItem> types = new com.google.gson.Gson().fromJson(
                prefs.getString("document_types", "[]"),
                new com.google.gson.reflect.TypeToken<java.util.ArrayList<welratec.trakzee.models.DefaultItem>>() {
                }.getType());
        return types != null ? types : new java.util.ArrayList<>();
    }

    /** The signed-in user's company (company_id), as the id text the server's forms take. */
    public String getSelectedCompanyId() {
        return String.valueOf(getCompanyId());
    }

    /** The pattern that dates with a time are shown in: the date format and the user's clock. */
    public String getDateTimeFormat() {
        return getDateFormat() + ("12 hour".equals(getTimeFormat()) ? " hh:mm a" : " HH:mm");
    }

    /** The request a report screen last sent and has no reply to yet; a reply clears it. */
    public void setLastRequest(String request) {
        prefs.edit().putString("last_request", request).apply();
    }

    /** The ids of the vehicles the user put in parking mode. */
    public java.util.ArrayList<String> parkingVehicleIds() {
        String ids = prefs.getString("parking_vehicle_ids", "");
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.isEmpty()) list.add(id);
        }
        return list;
    }

    public void setParkingVehicleIds(java.util.List<String> ids) {
        prefs.edit().putString("parking_vehicle_ids", String.join(",", ids)).apply();
    }
}
