/*
 * Room converters that store a ProgramFeedBack as JSON text and rebuild it on read; null stays
 * null in both directions.
 */
package com.galletor.library.db.converter;

import androidx.room.TypeConverter;

import com.galletor.library.db.entity.ProgramFeedBack;
import com.google.gson.Gson;

/**
 * 方案评价与数据库文本（JSON）互转
 */
public class FeedBackConverter {
    public static final Gson gson = new Gson();

    @TypeConverter
    public static String toDatabase(ProgramFeedBack feedBack) {
        return feedBack == null ? null : gson.toJson(feedBack);
    }

    @TypeConverter
    public static ProgramFeedBack fromDatabase(String value) {
        return value == null ? null : gson.fromJson(value, ProgramFeedBack.class);
    }
}
