/*
 * Room converters that store a whole step list as one JSON text column and parse it back; null
 * passes through as null both ways.
 */
package com.galletor.library.db.converter;

import androidx.room.TypeConverter;

import com.galletor.library.db.entity.ProgramStepEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 程序步骤与数据库文本（JSON）互转
 */
public class StepsConverter {
    public static final Gson gson = new Gson();

    @TypeConverter
    public static String fromSteps(List<ProgramStepEntity> steps) {
        return steps == null ? null : gson.toJson(steps);
    }

    @TypeConverter
    public static List<ProgramStepEntity> toSteps(String value) {
        // The TypeToken keeps the element type, so Gson builds ProgramStepEntity objects rather
        // than generic maps.
        return value == null ? null : gson.fromJson(value, new TypeToken<List<ProgramStepEntity>>() {}.getType());
    }
}
