package zalvoza.server.services.filetransferservice;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;
import java.util.stream.Stream;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.session.ServerSession;
import org.apache.sshd.sftp.server.FileHandle;
import org.apache.sshd.sftp.server.Handle;
import org.apache.sshd.sftp.server.SftpEventListener;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * Servidores FTP (porta 21) e SFTP (porta 22) de teste em 127.0.0.1, com a
 * raiz numa pasta temporária. O usuário SLOW transfere a cerca de 256 KB/s.
 */
final class TransferServers {

    static final String USER = "ana";
    static final String SLOW = "lento";
    static final String PASSWORD = "senha";
    /**
     * 262144 bytes per second, used both as the FTP rate permission and as the divisor in
     * throttle.
     */
    static final int SLOW_RATE = 256 * 1024;

    /** Raiz remota; contém text.txt, dir/bin.dat, slow.dat e link -> text.txt. */
    static File root;
    static byte[] text;
    static byte[] binary;
    static byte[] slow;

    private static FtpServer ftp;
    private static SshServer ssh;

    static void start() throws Exception {
        // Sem o registro de cada comando FTP e de cada evento SSH.
        System.setProperty("org.slf4j.simpleLogger.log.org.apache.ftpserver", "off");
        System.setProperty("org.slf4j.simpleLogger.log.org.apache.sshd", "warn");
        root = Files.createTempDirectory("ft-remote").toFile();
        text = "linha 1\nlinha 2\r\nfim\n".getBytes("UTF-8");
        // Bytes 0..255 seguidos de CR LF, 300 vezes: mais que um bloco de 64 KB.
        binary = new byte[300 * 258];
        for (int i = 0; i < binary.length; i++) {
            // Each 258-byte cycle gives k from 0 to 255 as itself, 256 as CR and 257 as LF; for
            // example i = 514 gives k = 256, so binary[514] is '\r'.
            int k = i % 258;
            binary[i] = (byte) (k < 256 ? k : (k == 256 ? '\r' : '\n'));
        }
        // 1 MB at about 256 KB/s takes roughly four seconds for SLOW; the fixed seed 7 makes the
        // content the same on every run.
        slow = new byte[1024 * 1024];
        new Random(7).nextBytes(slow);
        Files.write(new File(root, "text.txt").toPath(), text);
        new File(root, "dir").mkdir();
        Files.write(new File(root, "dir/bin.dat").toPath(), binary);
        Files.write(new File(root, "slow.dat").toPath(), slow);
        // The link is created after text.txt exists and points to its absolute path.
        Files.createSymbolicLink(new File(root, "link").toPath(),
                new File(root, "text.txt").toPath());

        FtpServerFactory ftpFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(21);
        ftpFactory.addListener("default", listener.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        // USER gets rate 0 and SLOW gets SLOW_RATE, each applied to both upload and download.
        users.save(ftpUser(USER, 0));
        users.save(ftpUser(SLOW, SLOW_RATE));
        ftpFactory.setUserManager(users);
        // Poucos logins simultâneos: conexões largadas abertas logo esgotam o limite.
        ConnectionConfigFactory connections = new ConnectionConfigFactory();
        connections.setMaxLogins(4);
        ftpFactory.setConnectionConfig(connections.createConnectionConfig());
        ftp = ftpFactory.createServer();
        ftp.start();

        ssh = SshServer.setUpDefaultServer();
        ssh.setHost("127.0.0.1");
        ssh.setPort(22);
        ssh.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Both users are accepted with PASSWORD only; any other name or password is rejected.
        ssh.setPasswordAuthenticator((u, p, s) -> (USER.equals(u) || SLOW.equals(u))
                && PASSWORD.equals(p));
        SftpSubsystemFactory sftp = new SftpSubsystemFactory();
        sftp.addSftpEventListener(new SftpEventListener() {
            @Override
            public void reading(ServerSession s, String h, FileHandle f, long o, byte[] d,
                    int off, int len) throws IOException {
                throttle(s, len);
            }

            @Override
            public void writing(ServerSession s, String h, FileHandle f, long o, byte[] d,
                    int off, int len) throws IOException {
                throttle(s, len);
            }

            @Override
            public void closing(ServerSession s, String h, Handle handle) throws IOException {
                // Um servidor sem espaço só recusa o arquivo ao fechá-lo.
                if (handle.getFile().toString().endsWith("cheio.dat")) {
                    throw new IOException("sem espaço");
                }
            }
        });
        ssh.setSubsystemFactories(Collections.singletonList(sftp));
        // Every SFTP session is rooted at root, so "/" is the same folder as the FTP home
        // directory.
        ssh.setFileSystemFactory(new VirtualFileSystemFactory(root.toPath()));
        ssh.start();
    }

    private static BaseUser ftpUser(String name, int rate) {
        BaseUser user = new BaseUser();
        user.setName(name);
        user.setPassword(PASSWORD);
        user.setHomeDirectory(root.getAbsolutePath());
        user.setAuthorities(Arrays.<Authority>asList(new WritePermission(),
                new TransferRatePermission(rate, rate)));
        return user;
    }

    private static void throttle(ServerSession session, int len) throws IOException {
        if (SLOW.equals(session.getUsername())) {
            try {
                // Sleeps len × 1000 / SLOW_RATE ms, for example 125 ms for a 32768-byte chunk; the
                // long constant keeps the product from overflowing int.
                Thread.sleep(len * 1000L / SLOW_RATE);
            } catch (InterruptedException e) {
                // An interrupted sleep is rethrown as IOException, the only checked exception
                // these listener methods declare.
                throw new IOException(e);
            }
        }
    }

    /** Conexões abertas nos dois servidores. */
    static int openConnections() {
        // The cast reaches the FTP statistics; with ftp still null, before start, this throws.
        return ((DefaultFtpServer) ftp).getServerContext().getFtpStatistics()
                .getCurrentConnectionNumber() + ssh.getActiveSessions().size();
    }

    static void stop() throws Exception {
        if (ftp != null) {
            ftp.stop();
        }
        if (ssh != null) {
            // Passing true asks SSHD to stop immediately rather than gracefully.
            ssh.stop(true);
        }
        try (Stream<Path> files = Files.walk(root.toPath())) {
            // Reverse order puts children before their parents, so each folder is already empty
            // when deleted; the results of delete are ignored.
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
