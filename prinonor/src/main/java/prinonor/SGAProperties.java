package prinonor;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Estrutura com as propriedades do SGA e de seus nodos.
 */
public final class SGAProperties implements IDLEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves both arrays null until assigned.
	 */
	public SGAProperties() {
	}

	/**
	 * Construtor
	 *
	 * @param properties      As propriedades do Sistema Gerenciador de Ambiente Computacional
	 * @param nodesProperties As propriedades sobre os nodos
	 */
	public SGAProperties(Pair[] properties,
						 Pair[][] nodesProperties) {
		// Arrays are kept by reference, not copied.
		this.properties = properties;
		// One inner Pair array per node.
		this.nodesProperties = nodesProperties;
	}

	/**
	 * As propriedades do Sistema Gerenciador de Ambiente Computacional
	 */
	public Pair[] properties;
	/**
	 * As propriedades sobre os nodos
	 */
	public Pair[][] nodesProperties;

}
