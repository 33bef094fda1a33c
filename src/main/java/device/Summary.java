/*
 * Plain data holder for totals of duration, quality, heart rate, calories and steps, together with
 * a list of Record entries. Every field is public and has a matching getter and setter.
 */
package device;

import java.util.List;

public class Summary {
    public int duration;
    public int quality;
    public int heartRate;
    public int calories;
    /**
     * Stored by reference: setRecords keeps the caller's list, so later changes to that list are
     * visible through getRecords. The field is null until it is set.
     */
    public List<Record> records;
    public int steps;
    public int getDuration() {
        return duration;
    }

    public int getQuality() {
        return quality;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getCalories() {
        return calories;
    }

    public List<Record> getRecords() {
        return records;
    }

    public int getSteps() {
        return steps;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
