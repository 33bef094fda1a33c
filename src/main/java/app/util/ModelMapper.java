/*
 * Copies network response models into database entities field by field, so a field added on either
 * side must be mapped here by hand. A program model is converted together with a step list passed
 * alongside it, which is mapped into a fresh ArrayList. Some fields change names on the way, such
 * as the model's mac becoming bleMac.
 */
package app.util;

import com.galletor.library.base.base_api.res_data.device.CustomModel;
import com.galletor.library.base.base_api.res_data.device.ProgramModel;
import com.galletor.library.base.base_api.res_data.device.ProgramStepModel;
import com.galletor.library.db.entity.CustomEntity;
import com.galletor.library.db.entity.ProgramEntity;
import com.galletor.library.db.entity.ProgramStepEntity;

import java.util.ArrayList;
import java.util.List;

public class ModelMapper {
    /**
     * The model must be non-null, since its fields are read without a check.
     */
    public static CustomEntity toCustomEntity(CustomModel model) {
        CustomEntity entity = new CustomEntity();
        entity.id = model.id;
        entity.bleMac = model.mac;
        entity.feedBack = model.feedBack;
        entity.mouthType = model.mouthtype;
        entity.mouthHabit = model.mouthhabbit;
        entity.period = model.period;
        entity.meiBai = model.meibai;
        entity.programId = model.programId;
        entity.title = model.title;
        entity.startTime = model.startTime;
        // finish and status become flags: 1 stays 1 and any other value becomes 0.
        entity.finish = model.finish == 1 ? 1 : 0;
        entity.status = model.status == 1 ? 1 : 0;
        return entity;
    }

    /**
     * A null model gives null; a null or empty step list gives an entity with an empty step list.
     */
    public static ProgramEntity toProgramEntity(ProgramModel model, List<ProgramStepModel> steps) {
        if (model == null) {
            return null;
        } else {
            ProgramEntity entity = new ProgramEntity();
            entity.id = model.id;
            entity.num = model.num;
            entity.deviceType = model.deviceType;
            entity.categoryId = model.categoryId;
            entity.details = model.details;
            entity.inverterCycle = model.inverterCycle;
            entity.inverterGear = model.inverterGear;
            entity.title = model.title;
            entity.tip = model.tip;
            entity.times = model.times;
            entity.suggest = model.suggest;
            entity.summary = model.summary;
            entity.steps = toProgramStepEntities(steps);
            return entity;
        }
    }

    /**
     * Returns a new mutable list in every case, empty for null or empty input, so callers never
     * receive null.
     */
    public static List<ProgramStepEntity> toProgramStepEntities(List<ProgramStepModel> models) {
        ArrayList<ProgramStepEntity> entities = new ArrayList<>();
        if (models != null && models.size() > 0) {
            for (ProgramStepModel model : models) {
                ProgramStepEntity entity = new ProgramStepEntity();
                entity.id = model.id;
                entity.gears = model.gears;
                entity.num = model.num;
                entity.programId = model.programId;
                entity.time = model.time;
                entities.add(entity);
            }
        }

        return entities;
    }
}
