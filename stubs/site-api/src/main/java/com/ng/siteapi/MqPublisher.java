// Stand-in for the app's backend (not available): publishes device readings to the RabbitMQ broker the screens consume from.
package com.ng.siteapi;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.nio.charset.StandardCharsets;

/**
 * Publishes to topic exchanges (declared durable on first use) in the broker given by the System
 * properties site.mq.host (required; without it nothing is published), site.mq.port (5672),
 * site.mq.vhost (iot), site.mq.user (YOUR_MQ_USERNAME) and site.mq.password (YOUR_MQ_PASSWORD). A broker
 * that cannot be reached is reported on stderr and tried again 10 s later; it never fails a request.
 */
public class MqPublisher {

    private final ConnectionFactory factory = new ConnectionFactory();
    private Connection connection;
    private Channel channel;
    private long retryAfter;

    public MqPublisher(String host, int port, String vhost, String user, String password) {
        factory.setHost(host);
        factory.setPort(port);
        factory.setVirtualHost(vhost);
        factory.setUsername(user);
        factory.setPassword(password);
        factory.setConnectionTimeout(3000);
    }

    /** A publisher for the configured broker, or null when site.mq.host is not set. */
    public static MqPublisher fromSettings() {
        String host = System.getProperty("site.mq.host", "");
        if (host.isEmpty()) return null;
        return new MqPublisher(host, Integer.getInteger("site.mq.port", 5672), System.getProperty("site.mq.vhost", "iot"),
                System.getProperty("site.mq.user", "YOUR_MQ_USERNAME"), System.getProperty("site.mq.password", "YOUR_MQ_PASSWORD"));
    }

    /** Declares the exchanges (so consumers can bind before the first reading); returns false when the broker is unreachable. */
    public synchronized boolean declare(String... exchanges) {
        try {
            open();
            for (String exchange : exchanges) channel.exchangeDeclare(exchange, "topic", true);
            return true;
        } catch (Exception e) {
            System.err.println("[mq] declaring exchanges failed: " + e);
            close();
            return false;
        }
    }

    /** Publishes the JSON text; returns false when the broker could not take it. */
    public synchronized boolean publish(String exchange, String routingKey, String json) {
        if (System.currentTimeMillis() < retryAfter) return false;
        try {
            open();
            channel.exchangeDeclare(exchange, "topic", true);
            channel.basicPublish(exchange, routingKey, null, json.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            System.err.println("[mq] publish to " + exchange + " " + routingKey + " failed: " + e);
            close();
            return false;
        }
    }

    private void open() throws Exception {
        if (channel == null || !channel.isOpen()) {
            if (connection == null || !connection.isOpen()) connection = factory.newConnection("site-api");
            channel = connection.createChannel();
        }
    }

    public synchronized void close() {
        retryAfter = System.currentTimeMillis() + 10000;
        try {
            if (connection != null) connection.close();
        } catch (Exception ignored) {
            // already closed
        }
        connection = null;
        channel = null;
    }
}
