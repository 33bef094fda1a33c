/*
 * Plain data holder for one sample: an int timestamp, an int value and a text label. It has an
 * empty constructor for field-by-field setup and a constructor that sets all three at once.
 */
package device;

public class Record {
    public int timestamp;
    public int value;
    public String label;
    public Record(){

    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Record(int timestamp, int value, String label) {
        this.timestamp = timestamp;
        this.value = value;
        this.label = label;
    }
}
