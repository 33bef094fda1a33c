package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galletor.library.db.entity.CustomEntity;
import com.galletor.library.db.entity.DeviceDataEntity;
import com.galletor.library.db.entity.ProgramEntity;
import com.galletor.library.db.entity.ProgramFeedBack;
import com.galletor.library.db.entity.ProgramStepEntity;
import com.galletor.library.db.entity.RunningDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.dao.CustomEntityDao;
import app.dao.DeviceDataDao;
import app.dao.ProgramDao;
import app.dao.RunningDataDao;

/** The per-user database as the app opens it at start (CommonModuleInit), on real SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private static RunningDataEntity record(String guid, long timestamp, int score, int totalTime, int actualTime, boolean valid) {
        RunningDataEntity e = new RunningDataEntity();
        e.guid = guid;
        e.sid = "s" + guid;
        e.mac = MAC;
        e.timestamp = timestamp;
        e.score = score;
        e.totalTime = totalTime;
        e.actualTime = actualTime;
        e.valid = valid;
        e.coverage = "[1,2,3,4,5,6,7,8,9,10,11,12]";
        return e;
    }

    private static List<String> guids(List<RunningDataEntity> list) {
        return list.stream().map(e -> e.guid).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void brushingRecords() {
        RunningDataDao dao = DatabaseManager.getInstance().getRunningDataDao("u1");
        dao.insert(record("a", 100, 90, 120, 110, true));
        dao.insertAll(Arrays.asList(record("b", 200, 50, 60, 30, false), record("c", 300, 80, 150, 140, true)));
        dao.insert(record("x", 400, 99, 200, 190, true));

        RunningDataEntity a = dao.getByGuid("a");
        assertEquals(90, a.score);
        assertEquals("[1,2,3,4,5,6,7,8,9,10,11,12]", a.coverage);
        a.score = 95;
        dao.update(a);
        assertEquals(95, dao.getByAddressAndGuid(MAC, "a").score);
        assertEquals("c", dao.getBySid(MAC, "sc").guid);

        // ranges include the start and leave out the end; the validity filter keeps valid rows only
        assertEquals(Arrays.asList("a", "b", "c"), guids(dao.getInRangeOrdered(MAC, 100, 400)));
        assertEquals(Arrays.asList("a", "c"), guids(dao.getValidInRange(MAC, true, 100, 400)));
        assertEquals(Arrays.asList("b"), guids(dao.getValidInRange(MAC, false, 0, 1000)));
        assertEquals(Arrays.asList("a", "c"), guids(dao.getAboveScore(MAC, 0, 400, 80)));
        assertEquals(Arrays.asList("a"), guids(dao.getValidAboveScore(MAC, true, 0, 400, 81)));
        assertEquals(Arrays.asList("a", "c"), guids(dao.getAboveTotalTime(MAC, 0, 400, 120)));
        assertEquals(Arrays.asList("c"), guids(dao.getValidAboveTotalTime(MAC, true, 0, 400, 121)));
        assertEquals(Arrays.asList(), guids(dao.getInRangeOrdered("other", 0, 1000)));

        // latest at or before a time
        assertEquals("b", dao.getLatest(MAC, 299).guid);
        assertEquals("a", dao.getLatestValid(MAC, 299, true).guid);
        assertNull(dao.getLatest(MAC, 99));

        // minimum aggregates, empty ranges give 0
        assertEquals(50, dao.getMinScore(MAC, 0, 400));
        assertEquals(80, dao.getMinScoreValid(MAC, true, 0, 400));
        assertEquals(30, dao.getMinActualTime(MAC, 0, 400));
        assertEquals(110, dao.getMinActualTimeValid(MAC, true, 0, 400));
        assertEquals(0, dao.getMinScore(MAC, 1000, 2000));

        // upload flags
        assertEquals(4, dao.getByUploadStatus(false).size());
        dao.updateUpload("b", true);
        assertEquals(Arrays.asList("b"), guids(dao.getByUploadStatus(true)));
        assertTrue(dao.getByGuid("b").upload);

        dao.delete(dao.getByGuid("x"));
        assertNull(dao.getByGuid("x"));
        dao.deleteAll();
        assertEquals(0, dao.getInRangeOrdered(MAC, 0, 1000).size());
    }

    @Test
    public void devices() {
        DeviceDataDao dao = DatabaseManager.getInstance().getDeviceDataDao("u1");
        DeviceDataEntity d = new DeviceDataEntity();
        d.bleMac = MAC;
        d.bleName = "Brush";
        d.deviceType = "T1";
        d.instructionPdf = "http://127.0.0.1/manual.pdf";
        dao.insert(d);
        DeviceDataEntity other = new DeviceDataEntity();
        other.bleMac = "AA:BB:CC:DD:EE:02";
        dao.insertAll(Arrays.asList(other));

        assertEquals(2, dao.getAll().size());
        assertEquals("Brush", dao.getByAddress(MAC).bleName);
        assertEquals("T1", dao.getDeviceType(MAC));
        assertEquals("http://127.0.0.1/manual.pdf", dao.getInstructionPdf(MAC));
        dao.updateNickName("我的牙刷", MAC);
        dao.updateFirmwareRevision("1.2.0", MAC);
        DeviceDataEntity read = dao.getByAddress(MAC);
        assertEquals("我的牙刷", read.nickName);
        assertEquals("1.2.0", read.firmwareRevision);
        assertNull(dao.getByAddress("AA:BB:CC:DD:EE:02").nickName);

        dao.deleteByAddress(MAC);
        assertNull(dao.getByAddress(MAC));
        assertEquals(1, dao.getAll().size());
    }

    private static CustomEntity custom(String id, int status) {
        CustomEntity c = new CustomEntity();
        c.id = id;
        c.bleMac = MAC;
        c.title = "方案" + id;
        c.status = status;
        c.period = 21;
        return c;
    }

    @Test
    public void customPatterns() {
        CustomEntityDao dao = DatabaseManager.getInstance().getCustomEntityDao("u1");
        dao.insertAll(Arrays.asList(custom("1", 0), custom("2", 1)));
        dao.insert(custom("3", 0));

        List<CustomEntity> list = dao.getByAddress(MAC);
        assertEquals("2", list.get(0).id); // active pattern first
        assertEquals(3, list.size());

        dao.updateStartTime(MAC, "1", "2026-12-01");
        CustomEntity one = dao.getByAddressAndSid(MAC, "1");
        assertEquals(1, one.status);
        assertEquals("2026-12-01", one.startTime);
        dao.resetStatus(MAC, "1");
        assertEquals(0, dao.getByAddressAndSid(MAC, "2").status);
        assertEquals(1, dao.getByAddressAndSid(MAC, "1").status);

        ProgramFeedBack feedBack = new ProgramFeedBack();
        feedBack.score = 5;
        feedBack.comment = "很好";
        one.feedBack = feedBack;
        one.title = "新名字";
        dao.update(one);
        CustomEntity updated = dao.getByAddressAndSid(MAC, "1");
        assertEquals("新名字", updated.title);
        assertEquals("很好", updated.feedBack.comment);

        dao.deleteByAddressAndSid(MAC, "3");
        assertNull(dao.getByAddressAndSid(MAC, "3"));
        dao.delete(updated);
        assertEquals(1, dao.getByAddress(MAC).size());
    }

    @Test
    public void programs() {
        ProgramDao dao = DatabaseManager.getInstance().getProgramDao("u1");
        ProgramEntity p = new ProgramEntity();
        p.id = "p1";
        p.title = "美白";
        ProgramStepEntity step = new ProgramStepEntity();
        step.num = 1;
        step.time = 30;
        step.gears = 3;
        p.steps = Arrays.asList(step);
        ProgramEntity q = new ProgramEntity();
        q.id = "p2";
        dao.insertAll(Arrays.asList(p, q));

        ProgramEntity read = dao.findByProgramId("p1");
        assertEquals("美白", read.title);
        assertEquals(30, read.steps.get(0).time);
        assertEquals(2, dao.getAll().size());
        dao.deleteByProgramId("p1");
        assertNull(dao.findByProgramId("p1"));
        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void eachUserHasItsOwnDatabase() {
        DatabaseManager manager = DatabaseManager.getInstance();
        manager.getRunningDataDao("u1").insert(record("one", 1, 1, 1, 1, true));
        manager.getRunningDataDao("u2").insert(record("two", 1, 1, 1, 1, true));
        assertEquals(Arrays.asList("one"), guids(manager.getRunningDataDao("u1").getInRangeOrdered(MAC, 0, 10)));
        assertEquals(Arrays.asList("two"), guids(manager.getRunningDataDao("u2").getInRangeOrdered(MAC, 0, 10)));
        assertFalse(manager.getDatabase("u1") == manager.getDatabase("u2"));
        assertEquals("GalletorDataBase_u2.db", manager.getDatabase("u2").getOpenHelper().getDatabaseName());
    }
}
