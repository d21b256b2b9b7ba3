package zalvoza.server.services.administrationservice;

import zalvoza.exception.ServiceFailureException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base em memória de objetos de administração, indexados pelo identificador.
 *
 * @param <T> tipo dos objetos
 */
abstract class MemoryDAO<T> {

    /**
     * Objetos por identificador, na ordem de criação.
     */
    private final Map<Object, T> items = new LinkedHashMap<Object, T>();

    /**
     * Obtém o identificador de um objeto.
     *
     * @param item objeto
     * @return o identificador
     */
    protected abstract Object idOf(T item);

    /**
     * Inclui um objeto novo.
     *
     * @param item objeto
     * @return o objeto incluído
     */
    protected synchronized T create(T item) {
        Object id = idOf(item);
        if (this.items.containsKey(id)) {
            throw new ServiceFailureException("Identificador já existe: " + id);
        }
        this.items.put(id, item);
        return item;
    }

    /**
     * Substitui o objeto de um identificador (o novo objeto pode ter outro identificador).
     *
     * @param id identificador atual
     * @param item novo objeto
     * @return o novo objeto
     */
    protected synchronized T modify(Object id, T item) {
        remove(id);
        this.items.put(idOf(item), item);
        return item;
    }

    /**
     * Remove o objeto de um identificador.
     *
     * @param id identificador
     * @return o objeto removido
     */
    protected synchronized T remove(Object id) {
        T item = this.items.remove(id);
        if (item == null) {
            throw new ServiceFailureException("Identificador não existe: " + id);
        }
        return item;
    }

    /**
     * @param id identificador
     * @return o objeto, ou null se não existe
     */
    protected synchronized T get(Object id) {
        return this.items.get(id);
    }

    /**
     * @return cópia da lista de objetos
     */
    protected synchronized List<T> getAll() {
        return new ArrayList<T>(this.items.values());
    }
}
