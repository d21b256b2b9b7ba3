package zalvoza.server.services.administrationservice;

import zalvoza.logic.Platform;
import zalvoza.logic.PlatformInfo;

import java.util.List;

/**
 * Base em memória de plataformas.
 */
public class PlatformDAO extends MemoryDAO<Platform> {

    @Override
    protected Object idOf(Platform item) {
        return item.getId();
    }

    public Platform createPlatform(PlatformInfo info) {
        return create(new Platform(info));
    }

    public Platform modifyPlatform(Object id, PlatformInfo info) {
        return modify(id, new Platform(info));
    }

    /**
     * @return o objeto removido
     */
    public Platform deletePlatform(Object id) {
        return remove(id);
    }

    /**
     * @return o objeto, ou null se não existe
     */
    public Platform getPlatform(Object id) {
        return get(id);
    }

    public List<Platform> getAllPlatforms() {
        return getAll();
    }
}
