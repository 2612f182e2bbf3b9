/*
 * Supplies TLS sockets from an SSLContext and enables on each one only the protocol and cipher
 * suite names given to the constructor. Every createSocket overload delegates to the wrapped
 * factory, then applies both lists when the result is an SSLSocket. The two cipher-suite getters
 * report the wrapped factory's values, not the restricted lists.
 */
package kr.co.teltetor.hce.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class MySSLSocketFactory extends SSLSocketFactory {

	private SSLSocketFactory factory;

	private String[] strProtocols;
	private String[] strCipherSuites;

	public MySSLSocketFactory(String[] strProtocols, String[] strCipherSuites){
		
		this.strProtocols = strProtocols;
		this.strCipherSuites = strCipherSuites;
		
		// If getting or initialising the context fails, the exception is only printed and factory
		// stays null, so every later method throws NullPointerException.
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// default trust managers: server certificates are verified by the platform
			sslContext.init(null, null,
					new SecureRandom());
			factory = sslContext.getSocketFactory();
		} catch (SecurityException se) {
			System.out.println("SecurityException =[" + se.getMessage() + "]");
		} catch (RuntimeException re) {
			System.out.println("RuntimeException =[" + re.getMessage() + "]");
		} catch (Exception e) {
			System.out.println("exception =[" +e.getMessage() + "]");
		}
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return factory.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return factory.getSupportedCipherSuites();
	}

	/**
	 * This overload wraps an already connected socket s and sets the lists itself rather than
	 * through enable, so a socket that refuses them is not closed here.
	 */
	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose)
			throws IOException {

		Socket socket = factory.createSocket(s, host, port, autoClose);
		if (socket instanceof SSLSocket) {
			SSLSocket aSocket = (SSLSocket) socket;
			aSocket.setEnabledProtocols(strProtocols);
			aSocket.setEnabledCipherSuites(strCipherSuites);
		}

		return socket;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		Socket socket = factory.createSocket(host, port);
		if (socket instanceof SSLSocket) {
			enable((SSLSocket) socket);
		}

		return socket;
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
			throws IOException {
		
		Socket socket = factory.createSocket(host, port, localHost, localPort);
		if (socket instanceof SSLSocket) {
			enable((SSLSocket) socket);
		}

		return socket;
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		Socket socket = factory.createSocket(host, port);
		if (socket instanceof SSLSocket) {
			enable((SSLSocket) socket);
		}
		
		return socket;
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
			int localPort) throws IOException {

		Socket socket = factory.createSocket(address, port, localAddress, localPort);
		if (socket instanceof SSLSocket) {
			enable((SSLSocket) socket);
		}

		return socket;
	}

	/**
	 * Sets the protocols and suites. A socket that refuses them is closed before the exception
	 * goes on to the caller.
	 */
	private void enable(SSLSocket aSocket) {
		// Either setter throws IllegalArgumentException when a name is unsupported or the array is
		// null, and the catch below closes the socket before rethrowing.
		try {
			aSocket.setEnabledProtocols(strProtocols);
			aSocket.setEnabledCipherSuites(strCipherSuites);
		} catch (RuntimeException e) {
			try {
				aSocket.close();
			} catch (IOException ignored) {
			}
			throw e;
		}
	}

}
