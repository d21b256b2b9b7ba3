package zalvoza.server.services.filetransferservice.sftp;

import com.jcraft.jsch.UserInfo;

/**
 * Informações de usuário para o JSch: entrega a senha da conexão e aceita a
 * chave do servidor remoto.
 */
class StubUserInfo implements UserInfo {

    /**
     * Senha do usuário.
     */
    private final String password;

    /**
     * Construtor.
     * 
     * @param password
     *            Senha do usuário
     */
    StubUserInfo(String password) {
        this.password = password;
    }

    @Override
    public String getPassphrase() {
        return null;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public boolean promptPassword(String message) {
        return true;
    }

    @Override
    public boolean promptPassphrase(String message) {
        return false;
    }

    @Override
    public boolean promptYesNo(String message) {
        // Aceita a chave do servidor.
        return true;
    }

    @Override
    public void showMessage(String message) {
        // nada a mostrar.
    }
}
