/*
 * Turns stored running records into chart figures. Each record's coverage is JSON array text whose
 * entries 0–3 are per-zone flags (1 means covered) and 4–7 per-zone values, the twelve-entry
 * layout formatCoverageJson writes. Aggregates reduce a record list to per-zone flags or averages,
 * and the grouping methods split records by day of month, month within quarter or day of week
 * through DateUtils, then turn each group's flags into a fraction of four zones. JSON errors are
 * caught and printed, leaving defaults in place.
 */
package app.util;

import com.galletor.library.db.entity.RunningDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RunningDataStats {
    // A zone is flagged when at least half of the records cover it
    public static int[] getCoverageFlags(List<RunningDataEntity> entities) {
        int[] flags = new int[4];
        int[] coveredCounts = new int[4];
        if (entities != null && entities.size() > 0) {
            for(int i = 0; i < entities.size(); ++i) {
                RunningDataEntity entity = entities.get(i);
                String coverage = entity.coverage;

                try {
                    for(int zone = 0; zone < 4; ++zone) {
                        // The array is parsed again per zone; a failing record stops at the bad
                        // zone but still counts in the size used below.
                        if (new JSONArray(coverage).getInt(zone) == 1) {
                            ++coveredCounts[zone];
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            for(int zone = 0; zone < 4; ++zone) {
                // Doubling avoids a fractional half: with 3 records, covered twice is flagged (4 ≥
                // 3) and once is not (2 < 3); with 4 records, 2 is enough.
                if (coveredCounts[zone] * 2 >= entities.size()) {
                    flags[zone] = 1;
                }
            }
        }

        return flags;
    }

    public static int getAverageRate(List<RunningDataEntity> entities) {
        int total = 0;
        if (entities != null && entities.size() != 0) {
            for(int i = 0; i < entities.size(); ++i) {
                total += entities.get(i).averageRate;
            }
            // Integer division truncates: rates 10 and 11 average to 10.
            return total / entities.size();
        } else {
            return 0;
        }
    }

    public static Integer[] getAverageCoverageCounts(List<RunningDataEntity> entities) {
        // Pre-filled with 0 so an empty or null list yields zeros, not nulls.
        Integer[] averages = new Integer[4];
        averages[0] = 0;
        averages[1] = 0;
        averages[2] = 0;
        averages[3] = 0;
        int[] totals = new int[4];
        if (entities != null && entities.size() > 0) {
            for(int i = 0; i < entities.size(); ++i) {
                RunningDataEntity entity = entities.get(i);
                String coverage = entity.coverage;

                try {
                    for(int zone = 0; zone < 4; ++zone) {
                        JSONArray array = new JSONArray(coverage);
                        // Values for the four zones follow the four flags
                        totals[zone] += array.getInt(zone + 4);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            for(int zone = 0; zone < 4; ++zone) {
                // Records whose JSON failed still count in the divisor.
                averages[zone] = totals[zone] / entities.size();
            }
        }

        return averages;
    }

    /**
     * Counts 1s among the first count entries as a percentage: count 4 with flags 1,0,1,1 gives
     * 3*100/4 = 75. Count must be positive for the division; an array shorter than count ends in
     * the catch and returns 0.
     */
    public static int getCoveragePercent(int count, String coverage) {
        try {
            JSONArray array = new JSONArray(coverage);
            int covered = 0;
            for(int i = 0; i < count; ++i) {
                if (array.getInt(i) == 1) {
                    ++covered;
                }
            }
            return covered * 100 / count;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Integer[] parseCoverageFlagsBoxed(String coverage) {
        // Positions past the array's end, or after a failing entry, stay null; the int version
        // below leaves them 0.
        Integer[] flags = new Integer[12];

        try {
            JSONArray array = new JSONArray(coverage);
            for(int i = 0; i < array.length(); ++i) {
                if (array.getInt(i) == 1) {
                    flags[i] = 1;
                } else {
                    flags[i] = 0;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return flags;
    }

    public static int[] parseCoverageFlags(String coverage) {
        int[] flags = new int[12];

        try {
            JSONArray array = new JSONArray(coverage);
            for(int i = 0; i < array.length(); ++i) {
                if (array.getInt(i) == 1) {
                    flags[i] = 1;
                } else {
                    flags[i] = 0;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return flags;
    }

    public static int getAverageCoverageValue(List<RunningDataEntity> entities) {
        int total = 0;
        if (entities != null && entities.size() != 0) {
            for(int i = 0; i < entities.size(); ++i) {
                total += entities.get(i).coverageValue;
            }
            return total / entities.size();
        } else {
            return 0;
        }
    }

    // Spreads the total time over the covered zones; the remainder goes to the last zone
    public static String formatCoverageJson(String coverage, int totalTime) {
        int[] values = new int[12];

        try {
            JSONArray array = new JSONArray(coverage);
            // Every entry is first reduced to 1 or 0, so stored values in 4–7 become flags before
            // being replaced.
            for(int i = 0; i < array.length(); ++i) {
                if (array.getInt(i) == 1) {
                    values[i] = 1;
                } else {
                    values[i] = 0;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int coveredZones = values[0] + values[1] + values[2] + values[3];
        // With no zone covered, entries 4–7 keep those flags.
        if (coveredZones > 0) {
            // Flags 1,0,1,1 and totalTime 100 give share 33 and remainder 1, so entries 4–7 become
            // 33, 0, 33, 34; entry 7 gets the remainder even when zone 3 is uncovered.
            int share = totalTime / coveredZones;
            int remainder = totalTime % coveredZones;
            values[4] = values[0] * share;
            values[5] = values[1] * share;
            values[6] = values[2] * share;
            values[7] = values[3] * share + remainder;
        }

        // Output always has twelve entries, with 8–11 written as 0.
        return "[" + values[0] + "," + values[1] + "," + values[2] + "," + values[3] + "," + values[4] + "," + values[5] + "," + values[6] + "," + values[7] + ",0,0,0,0]";
    }

    /**
     * Maps count entries from offset to levels 3 (≥60), 2 (≥15), 1 (≥2) or 0, so 20 gives 2;
     * offset 4 with count 4 reads the zone values. A JSON error leaves the remaining levels null.
     */
    public static Integer[] getIntensityLevels(int offset, int count, String coverage) {
        Integer[] levels = new Integer[count];

        try {
            JSONArray array = new JSONArray(coverage);
            for(int i = 0; i < count; ++i) {
                int value = array.getInt(i + offset);
                if (value >= 60) {
                    levels[i] = 3;
                } else if (value >= 15) {
                    levels[i] = 2;
                } else if (value >= 2) {
                    levels[i] = 1;
                } else {
                    levels[i] = 0;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return levels;
    }

    /**
     * Only index slot gets the fraction of zones flagged across all records, 3 zones giving 0.75;
     * a slot of 7 or more returns all zeros.
     */
    public static float[] getCoverageForSlot(int slot, List<RunningDataEntity> entities) {
        float rate = 0.0F;
        float[] rates = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
        if (entities != null && entities.size() > 0) {
            int[] flags = getCoverageFlags(entities);
            int coveredZones = flags[0] + flags[1] + flags[2] + flags[3];
            rate = coveredZones * 1.0F / 4.0F;
        }

        if (slot < 7) {
            rates[slot] = rate;
        }

        return rates;
    }

    public static float[] getDailyCoverageRates(int days, List<RunningDataEntity> entities) {
        float[] rates = new float[days];
        List<RunningDataEntity>[] groups = new List[days];
        if (entities != null && entities.size() > 0) {
            for(int i = 0; i < entities.size(); ++i) {
                RunningDataEntity entity = entities.get(i);
                // Day of month 1–31 becomes index 0–30, so days must exceed every index the
                // records produce or the access fails; days without records stay 0.
                int day = DateUtils.getDayOfMonth(entity.timestamp) - 1;
                if (groups[day] == null) {
                    groups[day] = new ArrayList<>();
                }

                groups[day].add(entity);
            }
        }

        for(int i = 0; i < days; ++i) {
            List<RunningDataEntity> group = groups[i];
            if (group != null) {
                int[] flags = getCoverageFlags(group);
                rates[i] = (flags[0] + flags[1] + flags[2] + flags[3]) * 1.0F / 4.0F;
            }
        }

        return rates;
    }

    public static float[] getQuarterlyCoverage(List<RunningDataEntity> entities) {
        float[] rates = new float[3];
        List[] groups = new List[3];
        if (entities != null && entities.size() > 0) {
            for(int i = 0; i < entities.size(); ++i) {
                RunningDataEntity entity = entities.get(i);
                // Calendar MONTH is 0-based, so % 3 puts each quarter's first month in slot 0
                // through its third in slot 2; records from different quarters share slots.
                int monthInQuarter = DateUtils.getMonth(entity.timestamp) % 3;
                if (groups[monthInQuarter] == null) {
                    groups[monthInQuarter] = new ArrayList<>();
                }

                groups[monthInQuarter].add(entity);
            }
        }

        for(int i = 0; i < 3; ++i) {
            List group = groups[i];
            if (group != null) {
                int[] flags = getCoverageFlags(group);
                rates[i] = (flags[0] + flags[1] + flags[2] + flags[3]) * 1.0F / 4.0F;
            }
        }

        return rates;
    }

    public static float[] getWeekdayCoverage(List<RunningDataEntity> entities) {
        float[] rates = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
        List[] groups = new List[7];
        if (entities != null && entities.size() > 0) {
            for(int i = 0; i < entities.size(); ++i) {
                RunningDataEntity entity = entities.get(i);
                // The offset runs 0 for Sunday to 6 for Saturday, which gives the slot order.
                int weekday = DateUtils.getWeekdayOffset(entity.timestamp) % 7;
                if (groups[weekday] == null) {
                    groups[weekday] = new ArrayList<>();
                }

                groups[weekday].add(entity);
            }
        }

        for(int i = 0; i < 7; ++i) {
            List group = groups[i];
            if (group != null) {
                int[] flags = getCoverageFlags(group);
                rates[i] = (flags[0] + flags[1] + flags[2] + flags[3]) * 1.0F / 4.0F;
            }
        }

        return rates;
    }
}
