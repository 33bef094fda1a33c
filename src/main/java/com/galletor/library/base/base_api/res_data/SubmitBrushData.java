/*
 * Converts a brushing record between the local RunningDataEntity and the upload shape.
 * getSubmitData copies a stored entity into this object and returns it. getRunningData builds a
 * fresh entity from these fields and marks it as uploaded. Depending on appVer, it either takes
 * the coverage fields directly or derives them from timeOfPartition. toString renders the upload
 * fields as a JSON-style string.
 */
package com.galletor.library.base.base_api.res_data;

import com.galletor.library.db.entity.RunningDataEntity;

import app.util.RunningDataStats;
import app.util.VersionUtils;

public class SubmitBrushData {

    public String id;

    public String userId;

    public long brushTime;

    public String brushTimeZone;

    public String schemeId;

    public int customType;

    public int timeLong;

    public int score;

    public String deviceMac;

    public String type;

    public int isValid;

    public String timeOfPartition;

    public int uniformity;

    public int coverage;

    public String platform = "android";

    public String appVer;

    public String apiDataVer;

    public String appLocalId;

    /**
     * Every instance carries the given appVer, apiDataVer "2.0" and platform "android".
     * getSubmitData changes none of these.
     */
    public SubmitBrushData(String appVer) {
        this.appVer = appVer;
        this.apiDataVer = "2.0";
    }

    public RunningDataEntity getRunningData() {
        RunningDataEntity data = new RunningDataEntity();
        data.sid = this.id;
        data.timestamp = brushTime;
        data.timeZone = brushTimeZone;
        // schemeId must hold a decimal integer. Null or any other text makes Integer.parseInt
        // throw NumberFormatException.
        data.pattern = Integer.parseInt(schemeId);
        data.pNum = customType;
        data.actualTime = timeLong;
        data.score = score;
        data.mac = deviceMac;
        data.deviceType = type;
        // Only 1 counts as valid; 2 or any other value becomes false.
        data.valid = isValid == 1;
        data.guid = appLocalId;
        data.upload = true;
        if (VersionUtils.isVersionNewer(true, "2.0.0", appVer)) {
            data.coverage = timeOfPartition;
            data.averageRate = uniformity;
            data.coverageValue = coverage;
        } else {
            // older app versions: derive coverage values from the per-partition times
            data.coverage = RunningDataStats.formatCoverageJson(timeOfPartition, timeLong);
            data.coverageValue = RunningDataStats.getCoveragePercent(4, timeOfPartition);
            // Uniformity is estimated as coverage plus five, capped at 100. For example,
            // coverageValue 60 gives 65, and 97 gives 100.
            data.averageRate = Math.min(100, data.coverageValue + 5);
        }

        return data;
    }

    /**
     * Overwrites this object's fields from data and returns this for chaining. id and platform are
     * left as they were.
     */
    public SubmitBrushData getSubmitData(RunningDataEntity data, String userId) {
        this.userId = userId;
        brushTime = data.timestamp;
        brushTimeZone = data.timeZone;
        schemeId = String.valueOf(data.pattern);
        customType = data.pNum;
        timeLong = data.actualTime;
        score = data.score;
        deviceMac = data.mac;
        type = data.deviceType;
        // Maps the boolean back to 1 or 2, so a round trip through getRunningData keeps validity.
        isValid = data.valid ? 1 : 2;
        timeOfPartition = data.coverage;
        uniformity = data.averageRate;
        coverage = data.coverageValue;
        appLocalId = data.guid;
        return this;
    }

    @Override
    public String toString() {
        // Builds the string by hand and leaves out id, uniformity and coverage. Null strings
        // appear as the text null inside quotes.
        return "{" +
                "\"userId\":\"" + userId + '\"' +
                ", \"brushTime\":" + brushTime +
                ", \"brushTimeZone\":\"" + brushTimeZone + '\"' +
                ", \"schemeId\":\"" + schemeId + '\"' +
                ", \"customType\":" + customType +
                ", \"timeLong\":" + timeLong +
                ", \"score\":" + score +
                ", \"isValid\":" + isValid +
                ", \"deviceMac\":\"" + deviceMac + '\"' +
                ", \"type\":\"" + type + '\"' +
                ", \"timeOfPartition\":\"" + timeOfPartition + '\"' +
                ", \"platform\":\"" + platform + '\"' +
                ", \"appVer\":\"" + appVer + '\"' +
                ", \"apiDataVer\":\"" + apiDataVer + '\"' +
                ", \"appLocalId\":\"" + appLocalId + '\"' +
                '}';
    }
}
