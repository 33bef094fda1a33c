/*
 * When subscribed, calls flashHex on the upgrade with the offset held in imageInfo.value, the hex
 * file and the image info. It wraps the emitter in an UpgradeEmitter so the flash code can report
 * steps or fail.
 */
package ota;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 在后台线程烧写镜像，从信息里的偏移开始
 */
public class HexFlashSource implements ObservableOnSubscribe<String> {
    public final HexOtaUpgrade upgrade;

    public HexFlashSource(HexOtaUpgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        upgrade.flashHex(upgrade.imageInfo.value, upgrade.hexFile, upgrade.imageInfo, new UpgradeEmitter(emitter, this));
    }
}
