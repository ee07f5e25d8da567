#!/usr/bin/env bash
# The start command: brings up the broker and the backend replacement (stubs/site-api) on this machine, then runs
# the app in its host, Robolectric, from the manifest's launcher intent and prints the text of the screen it shows.
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/broker.sh
mvn -B -q -f stubs/site-api/pom.xml package dependency:build-classpath -Dmdep.outputFile=target/cp.txt
mkdir -p target
log=target/site-api.log
java -Dsite.mq.host=127.0.0.1 -Dsite.sim.seconds=5 \
  -cp "stubs/site-api/target/classes:$(cat stubs/site-api/target/cp.txt)" com.ng.siteapi.SiteApiServer 0 > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 100); do grep -q LISTENING "$log" && break; sleep 0.2; done
url="http://127.0.0.1:$(sed -n 's/^LISTENING //p' "$log" | head -1)/"
echo "backend replacement at $url (log: $log)"
mvn -B -q test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dsite.api.url="$url" -Dsite.ys7.url="$url" -Dsite.ocr.url="$url" -Dsite.mq.host=127.0.0.1
