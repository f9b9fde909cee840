#!/usr/bin/env bash
# Builds the plug-in, assembles an Eclipse 4.31 IDE from Maven Central in target/eclipse,
# puts the plug-in into it and starts the workbench.
#   Usage: bash start.sh [workspace]      (default workspace: target/workspace)
set -euo pipefail

WORKSPACE=$(realpath -m "${1:-$(dirname "$0")/target/workspace}")
cd "$(dirname "$0")"
ECLIPSE=$PWD/target/eclipse
PLUGINS=$ECLIPSE/plugins

# --- Machine: a display server and GTK 3 for SWT -------------------------------------------
missing=()
[ -n "${DISPLAY:-}" ] || command -v Xvfb >/dev/null || missing+=(xvfb)
ldconfig -p | grep -q 'libgtk-3\.so\.0' || missing+=(libgtk-3-0)
if [ ${#missing[@]} -gt 0 ]; then
  sudo=""; [ "$(id -u)" = 0 ] || sudo=sudo
  $sudo apt-get update
  DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y "${missing[@]}"
fi

# --- Build the bundle and copy the host's bundles (every provided dependency) --------------
rm -rf "$ECLIPSE"
mvn -B -q package dependency:copy-dependencies -DskipTests \
  -DincludeScope=provided -DexcludeArtifactIds=osgi.annotation,animal-sniffer-annotations \
  -DoutputDirectory="$PLUGINS"
cp target/com.lorbezo.requirement.core-*.jar "$PLUGINS/"

# --- Manifests for the jars that Equinox cannot resolve as they come -----------------------
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT

header() { # name value: one manifest header, folded at 72 bytes
  local s="$1: $2"
  printf '%s\n' "${s:0:70}"; s=${s:70}
  while [ -n "$s" ]; do printf ' %s\n' "${s:0:70}"; s=${s:70}; done
}
manifest() { # jar: its main manifest, one header a line
  unzip -p "$1" META-INF/MANIFEST.MF | tr -d '\r' \
    | awk '/^ /{line = line substr($0, 2); next} {if (NR > 1) print line; line = $0} END {print line}'
}

# Plain jars: a bundle exporting every package, named as org.eclipse.e4.ui.css.* require.
osgify() { # jar-prefix symbolic-name
  local jar ver pkgs
  jar=$(ls "$PLUGINS/$1"-[0-9]*.jar)
  ver=$(basename "$jar" .jar); ver=${ver##*-}; ver=$(sed -E 's/(^|\.)0+([0-9])/\1\2/g' <<<"$ver")
  pkgs=$(unzip -Z1 "$jar" | awk -F/ -v OFS=. -v v="$ver" '!/^META-INF\// && !/\/$/ && NF > 1 {
    NF--; p[$0]} END {for (k in p) s = s (s ? "," : "") k ";version=\"" v "\""; print s}')
  { header Bundle-ManifestVersion 2; header Bundle-SymbolicName "$2"; header Bundle-Version "$ver"
    [ -z "$pkgs" ] || header Export-Package "$pkgs"; header DynamicImport-Package '*'
  } > "$tmp/MANIFEST.MF"
  jar ufm "$jar" "$tmp/MANIFEST.MF"
}
osgify batik-css org.apache.batik.css
osgify batik-util org.apache.batik.util
osgify batik-i18n org.apache.batik.i18n
osgify batik-constants org.apache.batik.constants
osgify batik-shared-resources org.apache.batik.shared.resources
osgify xmlgraphics-commons org.apache.xmlgraphics
osgify xml-apis-ext org.w3c.css.sac

# commons-jxpath: the servlet, beanutils and jdom imports become optional.
jxpath=$(ls "$PLUGINS"/commons-jxpath-*.jar)
imports=$(manifest "$jxpath" | sed -n 's/^Import-Package: //p' | tr , '\n' \
  | sed -E '/^(javax\.servlet|org\.apache\.commons\.beanutils|org\.jdom)/ s/$/;resolution:=optional/' \
  | paste -sd, -)
header Import-Package "$imports" > "$tmp/MANIFEST.MF"
jar ufm "$jxpath" "$tmp/MANIFEST.MF"

# --- configuration/config.ini --------------------------------------------------------------
bundles=()
for jar in "$PLUGINS"/*.jar; do
  case $(basename "$jar") in
    org.eclipse.osgi-[0-9]*|org.eclipse.equinox.launcher-[0-9]*) continue ;;
    org.apache.felix.scr-[0-9]*|org.eclipse.equinox.common-[0-9]*|org.eclipse.equinox.event-[0-9]*)
      bundles+=("reference:file:$jar@2:start") ;;
    org.eclipse.core.runtime-[0-9]*) bundles+=("reference:file:$jar@start") ;;
    *) bundles+=("reference:file:$jar") ;;
  esac
done
mkdir -p "$ECLIPSE/configuration" "$WORKSPACE"
{
  echo "osgi.bundles=$(IFS=,; echo "${bundles[*]}")"
  echo "osgi.bundles.defaultStartLevel=4"
  echo "eclipse.application=org.eclipse.ui.ide.workbench"
  echo "osgi.install.area=file:$ECLIPSE/"
  echo "osgi.instance.area=file:$WORKSPACE/"
} > "$ECLIPSE/configuration/config.ini"

# --- Start ---------------------------------------------------------------------------------
if [ -z "${DISPLAY:-}" ]; then
  n=70
  while [ -e /tmp/.X$n-lock ] || [ -e /tmp/.X11-unix/X$n ]; do n=$((n + 1)); done
  Xvfb :$n -screen 0 1280x1024x24 -nolisten tcp >"$PWD/target/xvfb.log" 2>&1 &
  xvfb=$!
  trap 'kill $xvfb 2>/dev/null; rm -rf "$tmp"' EXIT
  export DISPLAY=:$n
  for _ in $(seq 50); do [ -e /tmp/.X11-unix/X$n ] && break; sleep 0.1; done
fi
export NO_AT_BRIDGE=1
echo "Starting Eclipse on workspace $WORKSPACE (DISPLAY=$DISPLAY, log: $WORKSPACE/.metadata/.log)"
# The launcher starts the framework (org.eclipse.osgi) and ends the JVM when the workbench closes.
java -Dosgi.framework="file:$(ls "$PLUGINS"/org.eclipse.osgi-[0-9]*.jar)" \
  -jar "$(ls "$PLUGINS"/org.eclipse.equinox.launcher-[0-9]*.jar)" -install "$ECLIPSE" \
  -configuration "$ECLIPSE/configuration" -data "$WORKSPACE" -clean -consoleLog
