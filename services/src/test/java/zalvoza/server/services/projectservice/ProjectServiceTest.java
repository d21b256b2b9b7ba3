/*
 * Starts one server for the whole class in a temporary folder and checks ProjectService rules that
 * other services rely on: sharing lists that survive a server restart, removing one user from
 * sharing, removing a project, and copying, moving and renaming files in a project tree. A file is
 * addressed by an array of names from the project root. Both tests use the same running server and
 * data, so they use different owners and project names.
 */
package zalvoza.server.services.projectservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.ClientProjectFile;
import zalvoza.logic.UserProjectInfo;
import zalvoza.server.ServerTestSupport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * Regras do serviço de projetos de que os outros serviços dependem.
 */
public class ProjectServiceTest {

    /**
     * An empty path addresses the project root.
     */
    private static final String[] ROOT = {};

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Timeout timeout = Timeout.seconds(120);

    private static Properties settings;

    @BeforeClass
    public static void start() throws Exception {
        // The settings point the server's data at the class folder.
        settings = ServerTestSupport.settings(folder.getRoot());
        ServerTestSupport.startServer(settings);
    }

    @AfterClass
    public static void stop() {
        ServerTestSupport.stopServer();
    }

    /**
     * O compartilhamento sobrevive à nova partida; retirar um usuário não afeta os outros;
     * remover o projeto desfaz o compartilhamento.
     */
    @Test
    public void sharingIsKeptAndUsersAreRemovedFromIt() throws Exception {
        ProjectService service = ProjectService.getInstance();
        Object a = service.createProject("ann", "a");
        Object b = service.createProject("ann", "b");
        // a is shared with two users and b with one, so removing bob can be checked against carl.
        service.setSharedUsers(a, Arrays.asList("bob", "carl"));
        service.setSharedUsers(b, Arrays.asList("bob"));

        ServerTestSupport.stopServer();
        // Restarting with the same settings checks that sharing is read back from the folder; the
        // service instance is fetched again afterwards.
        ServerTestSupport.startServer(settings);
        service = ProjectService.getInstance();
        // The expected lists put a before b, the order in which they were created.
        assertEquals(Arrays.asList(a, b), ids(service.getProjectsSharedWith("bob")));
        assertEquals(Arrays.asList(a, b), ids(service.getProjectsFromUser("ann")));
        // The owner does not appear in the lists of projects shared with her.
        assertTrue(service.getProjectsSharedWith("ann").isEmpty());

        // bob loses both shares, while carl keeps a.
        service.removeUserFromSharedProjects("bob");
        assertTrue(service.getProjectsSharedWith("bob").isEmpty());
        assertEquals(Arrays.asList(a), ids(service.getProjectsSharedWith("carl")));

        service.removeProject(a);
        // openProject gives null for a removed project.
        assertNull(service.openProject(a));
        assertTrue(service.getProjectsSharedWith("carl").isEmpty());
        assertEquals(Arrays.asList(b), ids(service.getProjectsFromUser("ann")));
    }

    /**
     * Cópia, movimentação e renomeação levam conteúdo e tipo, e recusam destino existente ou sem
     * diretório pai.
     */
    @Test
    public void copyMoveAndRenameKeepContentAndType() throws Exception {
        ProjectService service = ProjectService.getInstance();
        Object p = service.createProject("dan", "files");
        service.createDirectory(p, ROOT, "d");
        // The file is created with type "TEXT", which must follow it through copy, move and
        // rename.
        service.createFile(p, path("d"), "f", "TEXT");
        try (OutputStream out = service.getOutputStream(p, path("d", "f"))) {
            out.write("abc".getBytes(StandardCharsets.UTF_8));
        }

        // Copying the directory d to e at the root also copies its child f.
        service.copyFile(p, path("d"), path("e"));
        // Moving e/f to g at the root leaves e empty.
        service.moveFile(p, path("e", "f"), path("g"));
        service.renameFile(p, path("g"), "h");

        ClientProjectFile root = service.getFile(p, ROOT);
        // The root children are expected in the order d, e, h.
        assertEquals(Arrays.asList("d", "e", "h"), names(root.getChildren()));
        assertEquals(Arrays.asList("f"), names(root.getChildren().get(0).getChildren()));
        assertTrue(root.getChildren().get(1).getChildren().isEmpty());
        ClientProjectFile h = service.getChild(p, ROOT, "h");
        assertEquals("TEXT", h.getType());
        assertEquals("abc", read(service, p, path("h")));
        assertEquals("abc", read(service, p, path("d", "f")));
        // Copying onto the existing d/f fails, and so does moving into the missing directory x.
        assertThrows(ServiceFailureException.class, () -> service.copyFile(p, path("h"), path("d", "f")));
        assertThrows(ServiceFailureException.class, () -> service.moveFile(p, path("h"), path("x", "h")));
    }

    private static String[] path(String... names) {
        // Varargs turn a list of names into the path array the service takes.
        return names;
    }

    private static List<Object> ids(List<UserProjectInfo> infos) {
        List<Object> ids = new ArrayList<Object>();
        for (UserProjectInfo info : infos) {
            ids.add(info.getProjectId());
        }
        return ids;
    }

    private static List<String> names(List<ClientProjectFile> files) {
        List<String> names = new ArrayList<String>();
        for (ClientProjectFile file : files) {
            names.add(file.getName());
        }
        return names;
    }

    private static String read(ProjectService service, Object p, String[] path) throws IOException {
        try (InputStream in = service.getInputStream(p, path)) {
            // Reads the whole file and decodes it as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
