/*
 * Plain holder for one program step's time and gear values.
 */
package device;

/**
 * One step of a brushing program: its time and gear.
 */
public class ProgramStep {
    public int time;
    public int gears;
}
