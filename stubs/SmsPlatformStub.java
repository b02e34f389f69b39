/*
 * Stand-in for the SMS platform server, for running and testing the library here; it is not the
 * real platform. It speaks the library's own wire format (GBK text frames ending with '@'),
 * listens on 127.0.0.1 only and keeps its accounts, balances, MO messages and status reports in
 * memory.
 *
 * Run: java stubs/SmsPlatformStub.java [port]   (default 8801, the SERVERPORT of client.properties)
 * Standard input: each line "serial,mobile,content" queues an MO for that serial number.
 * Standard error: one line for each request (command and decoded body) and one for each reply.
 *
 * Refusal codes: -101 account not registered, logged out or wrong key; -102 wrong password;
 * -103 card used before; -104 balance too low; -105 no forward numbers set; -106 unknown command.
 */

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmsPlatformStub {

    static final int DEFAULT_PORT = 8801;
    static final Charset GBK = Charset.forName("GBK");
    static final long START_BALANCE = 100;   // in fen: 1.00
    static final long CARD_CREDIT = 10000;   // in fen: 100.00
    static final long FEE = 10;              // in fen: 0.10 for each recipient

    static class Account {
        String password;
        String key;
        boolean active;
        long balance = START_BALANCE;
        String[] details;
        String[] forward = new String[0];
        List<String> mos = new ArrayList<>();
        List<String> reports = new ArrayList<>();
    }

    static final Map<String, Account> accounts = new HashMap<>();
    static final Set<String> usedCards = new HashSet<>();
    static int moCount = 0;
    static PrintStream log;

    public static void main(String[] args) throws Exception {
        log = new PrintStream(new FileOutputStream(FileDescriptor.err), true, "UTF-8");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        log.println("listening on 127.0.0.1:" + port);
        Thread input = new Thread(SmsPlatformStub::readMOs);
        input.setDaemon(true);
        input.start();
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    /** Queues an MO for each line "serial,mobile,content" of standard input. */
    static void readMOs() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split(",", 3);
                if (f.length < 3) {
                    log.println("MO line ignored, want serial,mobile,content: " + line);
                    continue;
                }
                synchronized (accounts) {
                    String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    String content = Base64.getEncoder().encodeToString(f[2].getBytes(GBK));
                    account(f[0]).mos.add(++moCount + "." + f[0] + "." + content + "." + time + ".0..0.." + f[1].trim() + ".10657");
                }
                log.println("MO queued for " + f[0] + " from " + f[1]);
            }
        } catch (Exception e) {
            log.println("standard input: " + e);
        }
    }

    static Account account(String serial) {
        Account a = accounts.get(serial);
        if (a == null) {
            a = new Account();
            accounts.put(serial, a);
        }
        return a;
    }

    /** Reads frames ending with '@' and answers each on the same connection. */
    static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                if (b != '@') {
                    frame.write(b);
                    continue;
                }
                String reply = handle(new String(frame.toByteArray(), GBK).trim());
                frame.reset();
                if (reply != null) {
                    log.println("reply " + reply);
                    out.write((reply + "@").getBytes(GBK));
                    out.flush();
                }
            }
        } catch (Exception e) {
            log.println("connection: " + e);
        }
    }

    /** Frame: pattern,HEAD-Cnnn-B64,seq,TRAILER; answers result,HEAD,HEAD-Cnnn-text,seq,HEAD. */
    static String handle(String request) {
        String[] f = request.split(",");
        if (f.length < 3) {
            log.println("request not understood: " + request);
            return null;
        }
        String[] cmd = f[1].split("-", 3);
        String head = cmd[0];
        String command = cmd.length > 1 ? cmd[1] : "";
        String seq = f[2].trim();
        if (command.equals("C015")) {
            log.println("request C015 seq=" + seq + " heartbeat");
            return "0,ACTI,ACTI-C015-ACTIVETEST," + seq + ",ACTI";
        }
        String body = cmd.length > 2 ? new String(Base64.getMimeDecoder().decode(cmd[2]), GBK) : "";
        log.println("request " + command + " seq=" + seq + " body=" + body);
        String result;
        synchronized (accounts) {
            result = execute(command, body);
        }
        return result + "," + head + "," + head + "-" + command + "-" + (result.startsWith("-") ? "REFUSED" : "OK") + "," + seq + "," + head;
    }

    static String execute(String command, String body) {
        String[] f = body.split(",", -1);
        if (command.equals("C001")) {
            Account a = accounts.get(f[0]);
            if (a != null && a.password != null && !a.password.equals(f[3])) {
                return "-102";
            }
            a = account(f[0]);
            a.password = f[3];
            a.key = f[2];
            a.active = true;
            return "0";
        }
        Account a = accounts.get(f[0]);
        if (f.length < 3 || a == null || !a.active || !f[2].equals(a.key)) {
            return "-101";
        }
        switch (command) {
            case "C002":
            case "C003": {
                f = body.split(",", 8);
                String[] mobiles = f[6].split("\\.");
                if (a.balance < FEE * mobiles.length) {
                    return "-104";
                }
                a.balance -= FEE * mobiles.length;
                String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String submit = command.equals("C003") ? f[1] : now;
                for (String mobile : mobiles) {
                    a.reports.add("DELIVRD.0.delivered." + now + ".0." + f[3] + "." + f[4] + "." + submit + "." + mobile);
                }
                return "0";
            }
            case "C004":
                if (!usedCards.add(f[1])) {
                    return "-103";
                }
                a.balance += CARD_CREDIT;
                return "0";
            case "C005":
                a.active = false;
                return "0";
            case "C006":
                a.details = f;
                return "0";
            case "C007":
                if (!f[1].equals(a.password)) {
                    return "-102";
                }
                a.password = f[3];
                return "0";
            case "C008":
                if (a.forward.length == 0) {
                    return "-105";
                }
                a.forward = new String[0];
                return "0";
            case "C010":
                a.forward = f[3].split("\\.");
                return "0";
            case "C011":
                return BigDecimal.valueOf(a.balance, 2).toPlainString();
            case "C013":
                return "R001-" + records(a.mos);
            case "C014":
                return "R002-" + records(a.reports);
            default:
                return "-106";
        }
    }

    /** Base64 of "count,0,0,record;record..."; the records handed out leave the queue. */
    static String records(List<String> queue) {
        String text = queue.size() + ",0,0," + String.join(";", queue);
        queue.clear();
        return Base64.getEncoder().encodeToString(text.getBytes(GBK));
    }
}
