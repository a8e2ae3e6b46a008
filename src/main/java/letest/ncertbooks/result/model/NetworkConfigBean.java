/*
 * Holds network configuration read by Gson, where each @SerializedName gives the JSON key for its
 * field. @Expose only matters when the Gson instance is built to exclude fields that lack it.
 * Plain getters and setters expose every field.
 */
package letest.ncertbooks.result.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkConfigBean {

    @SerializedName("host")
    @Expose
    private String host;
    /**
     * The JSON keys board_host and app_host are the same strings as AppConstant.BOARD_HOSTNAME and
     * AppConstant.APP_HOSTNAME.
     */
    @SerializedName("board_host")
    @Expose
    private String boardHost;
    @SerializedName("app_host")
    @Expose
    private String appHost;
    @SerializedName("host_analytics")
    @Expose
    private String hostAnalytics;
    @SerializedName("translator")
    @Expose
    private String translator;
    /**
     * The field is a boxed Boolean, so a missing key leaves it null rather than false, and
     * unboxing the getter's result without a null check throws NullPointerException.
     */
    @SerializedName("is_alcatel_enable")
    @Expose
    private Boolean isAlcatelEnable;
    @SerializedName("alcatel_url")
    @Expose
    private String alcatelUrl;
    @SerializedName("alcatel_name")
    @Expose
    private String alcatelName;


    public String getHostAnalytics() {
        return hostAnalytics;
    }

    public void setHostAnalytics(String hostAnalytics) {
        this.hostAnalytics = hostAnalytics;
    }

    public String getAppHost() {
        return appHost;
    }

    public void setAppHost(String appHost) {
        this.appHost = appHost;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getTranslator() {
        return translator;
    }

    public void setTranslator(String translator) {
        this.translator = translator;
    }

    public String getBoardHost() {
        return boardHost;
    }

    public void setBoardHost(String boardHost) {
        this.boardHost = boardHost;
    }

    /**
     * Returns the boxed value as is, so it can be null as well as true or false.
     */
    public Boolean getIsAlcatelEnable() {
        return isAlcatelEnable;
    }

    public void setIsAlcatelEnable(Boolean isAlcatelEnable) {
        this.isAlcatelEnable = isAlcatelEnable;
    }

    public String getAlcatelUrl() {
        return alcatelUrl;
    }

    public void setAlcatelUrl(String alcatelUrl) {
        this.alcatelUrl = alcatelUrl;
    }

    public String getAlcatelName() {
        return alcatelName;
    }

    public void setAlcatelName(String alcatelName) {
        this.alcatelName = alcatelName;
    }

}
