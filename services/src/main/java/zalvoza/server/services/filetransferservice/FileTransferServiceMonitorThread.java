package zalvoza.server.services.filetransferservice;

import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.server.Server;

/**
 * Polls the service queue and starts waiting requests while fewer than max.parallel.transfers are
 * running.
 */
public final class FileTransferServiceMonitorThread extends Thread {
	/**
	 * O serviço proprietário dessa thread
	 */
	private final FileTransferService service;

	/**
	 * Método executado pela thread.
	 * 
	 * @see Thread#run()
	 */
	@Override
	public final void run() {
		// Read once when the thread starts, so a changed property takes effect only with a new
		// thread. A value of zero or less means no request is ever started.
		final int maxParallel = this.service
				.getIntProperty("max.parallel.transfers");
		String msg = "Configuração de paralelismo: " + maxParallel;
		Server.logInfoMessage(msg);

		/**
		 * Varre as requisições em espera com um intervalo de cinco segundos.
		 */
		final int checkTimeMillis = 5 * 1000;

		// Each cycle sleeps checkTimeMillis: 5 * 1000 = 5000 ms.
		while (!isInterrupted()) {
			try {
				/**
				 * Vai dormir um pouco para não consumir tantos recursos...
				 */
				Thread.sleep(checkTimeMillis);

				FileTransferRequestQueue queue = this.service
						.getRequestQueue();
				int nRuns = queue.getNumRunningRequests();
				while (nRuns < maxParallel) {
					FileTransferRequest request = queue.pickWaitingRequest();
					if (request == null) {
						/**
						 * Não há mais nada para ser executado...
						 */
						break;
					}

					this.service.startRequest(request);

					// After each start the thread pauses one second and then recounts. Filling
					// four free slots therefore takes about four seconds.
					final int ONE_SEC = 1 * 1000;
					/**
					 * fazendo a operação de espera sem sobrecarregar a máquina
					 * . . .
					 */
					Thread.sleep(ONE_SEC);

					// The recount also reflects requests that finished in the meantime.
					nRuns = queue.getNumRunningRequests();
				}
			} catch (final InterruptedException interruption) {
				msg = "Detectada interrupção da thread de monitoração";
				Server.logInfoMessage(msg);
				break;
			} catch (final Exception exception) {
				// Any other failure is logged and the loop goes on to the next cycle.
				msg = "Exceção no serviço (thread de monitoração)";
				Server.logSevereMessage(msg, exception);
			}
		}

		msg = "Fim da thread de monitoração";
		Server.logInfoMessage(msg);
	}

	@Override
	public final void interrupt() {
		final String msg = "Interrompendo thread de monitoração";
		Server.logInfoMessage(msg);
		super.interrupt();
	}

	@Override
	public final synchronized void start() {
		final String msg = "Lançando thread de monitoração";
		Server.logInfoMessage(msg);
		super.start();
	}

	/**
	 * Constrói uma nova instância de <code>FileTransferServiceMonitorThread</code>
	 * .
	 * 
	 * @param myService
	 *            O serviço proprietário dessa thread
	 */
	FileTransferServiceMonitorThread(final FileTransferService myService) {
		this.service = myService;
		final String threadName = myService.getName() + "::MonitorThread";
		setName(threadName);
	}
}
