#!/usr/bin/env bash
# Brings up the device broker on this machine: Debian's rabbitmq-server with the vhost "iot" and the users
# the device screens log in with (DustActivity, TowerDetailActivity, ElevatorDetailActivity).
set -euo pipefail
if ! command -v rabbitmq-server >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq rabbitmq-server >/dev/null
fi
if ! rabbitmqctl -q status >/dev/null 2>&1; then
  (cd /tmp && RABBITMQ_NODE_IP_ADDRESS=127.0.0.1 rabbitmq-server >/tmp/rabbitmq.log 2>&1 &)
fi
for _ in $(seq 90); do rabbitmqctl -q status >/dev/null 2>&1 && break; sleep 1; done
rabbitmqctl -q await_startup --timeout 60
grep -qx iot <<< "$(rabbitmqctl -q list_vhosts)" || rabbitmqctl -q add_vhost iot
add_user() {
  grep -q "^$1\b" <<< "$(rabbitmqctl -q list_users)" || rabbitmqctl -q add_user "$1" "$2"
  rabbitmqctl -q set_permissions -p iot "$1" ".*" ".*" ".*"
}
add_user YOUR_MQ_USERNAME YOUR_MQ_PASSWORD
add_user iotdev YOUR_PASSWORD
