package zalvoza.server.services.wioservice;

import zalvoza.server.services.wioservice.idl.WIOFileSystem;
import zalvoza.server.services.wioservice.idl.WIOFileSystemHelper;
import zalvoza.server.services.wioservice.idl.WIOServiceException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.omg.CORBA.ORB;

/**
 * Exemplo de cliente do serviço WIO: lê o IOR do <code>WIOFileSystem</code> gravado pelo
 * servidor (propriedade <code>WIOService.ior.file</code>), obtém a referência com
 * <code>WIOFileSystemHelper.narrow</code> e chama o serviço.
 * <p>
 * Uso (com o servidor no ar):
 * <code>mvn -q -pl services exec:java
 * -Dexec.mainClass=zalvoza.server.services.wioservice.WIOClientExample
 * -Dexec.args="var/wiofilesystem.ior admin admin"</code>
 */
public class WIOClientExample {

    /**
     * Mostra a versão do servidor, a conferência da senha e os projetos do usuário.
     *
     * @param args arquivo do IOR, login e senha
     * @throws IOException se o arquivo do IOR não puder ser lido
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("Uso: WIOClientExample <arquivo-ior> <login> <senha>");
            System.exit(1);
        }
        String ior = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.US_ASCII);
        ORB orb = ORB.init(new String[0], null);
        try {
            WIOFileSystem fileSystem = WIOFileSystemHelper.narrow(orb.string_to_object(ior.trim()));
            System.out.println("Versão do servidor: " + fileSystem.getServerVersion());
            System.out.println("Senha válida: " + fileSystem.checkPassword(args[1], args[2]));
            for (String project : fileSystem.getProjects(args[1], args[2])) {
                System.out.println("Projeto: " + project);
            }
        }
        catch (WIOServiceException e) {
            System.out.println("Erro do serviço: " + e.message);
        }
        finally {
            orb.shutdown(true);
        }
    }
}
