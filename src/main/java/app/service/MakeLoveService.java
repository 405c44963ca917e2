/*
 * List, delete by id and batch create, each returning its result directly; list and batch take
 * JSON.
 */
package app.service;

import com.app.module.BaseProtocol;
import com.app.module.protocol.MakeLoveListP;

public interface MakeLoveService {
    MakeLoveListP fetchMakeLoveList(String json);

    BaseProtocol delete(String loveId);

    MakeLoveListP createBatch(String json);
}
