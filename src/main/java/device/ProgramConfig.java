/*
 * Holds one stored brushing program as plain public fields, with its steps kept as a list of
 * ProgramStep.
 */
package device;

import java.util.List;

/**
 * A stored brushing program: mode, type, state, total time, program number and its steps.
 */
public class ProgramConfig {
    public int mode;
    public int type;
    public int state;
    public int times;
    public int num;
    public List<ProgramStep> steps;
}
